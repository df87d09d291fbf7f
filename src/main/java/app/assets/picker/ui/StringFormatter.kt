package app.assets.picker.ui

// Identity formatter: returns the string unchanged
object StringFormatter : (String) -> CharSequence {
    override fun invoke(p1: String): CharSequence {
        return p1
    }
}
