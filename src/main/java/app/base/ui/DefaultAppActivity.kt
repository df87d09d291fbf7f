package app.base.ui

/** The view model of pages that keep no state of their own (PageViewerActivity). */
class DefaultAppActivity : LaunchViewModel()
