/*
 * Ignores the Int it receives; its body holds no statements.
 */
package app.assets.picker.ui

object SkipCountAction : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // No-op
    }
}
