package app.assets.picker.ui

/**
 * Accepts an Int and returns Unit, leaving all state untouched.
 */
object ResetCountAction : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
