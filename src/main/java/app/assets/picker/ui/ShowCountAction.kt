package app.assets.picker.ui

/**
 * An Int callback whose body does nothing with its argument.
 */
object ShowCountAction : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
