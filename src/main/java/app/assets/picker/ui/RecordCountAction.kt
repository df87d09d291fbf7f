/*
 * A function object that accepts an Int and does nothing with it.
 */
package app.assets.picker.ui

object RecordCountAction : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
