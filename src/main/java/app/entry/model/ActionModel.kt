/*
 * Mutable holder for one action, with a no-op click callback as its default.
 */
package app.entry.model

data class ActionModel(
    var actionId: Int = 0,
    var label: String = "",
    var description: String = "",
    var enabled: Boolean = false,
    var tag: String = "",
    var onClick: () -> Unit = {}
)
