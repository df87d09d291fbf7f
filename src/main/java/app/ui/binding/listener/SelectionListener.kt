package app.ui.binding.listener

/** A tab's own view that shows a flag (on/off) and a value (TabHelper.setTabCustomFlag / setTabCustomValue). */
interface SelectionListener {
    fun onStateChanged(state: Boolean)
    fun onPositionSelected(value: Int)
}
