package app.ui.view

import android.view.View

/** Runs [block] when the view is clicked. */
fun View.setOnClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

/** Runs [block] when the view is clicked. */
fun View.click(block: (View) -> Unit) = setOnClick(block)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
