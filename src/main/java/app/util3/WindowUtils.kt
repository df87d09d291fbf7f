package app.util3

/** The window helper the page viewer names: the same role as [FragmentConfig] in this package. */
typealias WindowUtils = FragmentConfig
