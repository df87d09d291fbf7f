package app.cache.pages

/** An ad rule: name, type and value ([RuleList] entries). */
typealias RuleTriple = ActivityHolder
