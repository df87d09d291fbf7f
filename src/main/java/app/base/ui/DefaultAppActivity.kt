package app.base.ui

/** The plain view model of a binding page that needs no state of its own (the page viewer's). */
class DefaultAppActivity : LaunchViewModel()
