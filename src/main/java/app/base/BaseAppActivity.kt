package app.base

/** The activity base a dialog asks for its scope: the same role as [BaseActivity2] in this package. */
typealias BaseAppActivity = BaseActivity2
