/*
 * Serves as the onNext handler for DebugInfoFragment results and ignores each Int.
 */
package app.assets.picker.ui

object DismissCountAction : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
