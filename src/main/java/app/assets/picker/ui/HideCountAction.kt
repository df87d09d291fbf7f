/*
 * Takes an Int, ignores it and returns Unit without any effect.
 */
package app.assets.picker.ui

object HideCountAction : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
