package app.ui.dialog

/** Marks an activity as the app's home host (LauncherActivity): the screen dialogs and callbacks are shown over. */
interface ActivityCallbacks
