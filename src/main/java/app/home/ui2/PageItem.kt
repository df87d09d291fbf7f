/*
 * Holds one page's position and its label as an immutable value.
 */
package app.home.ui2

data class PageItem(
    val index: Int,
    val label: String
)
