package app.feature.link.lookup.table

/**
 * The page keys a deep link may name as its first path segment (`/<key>/<id>`): DeepLinkActivity hands a known key
 * and the id to the key page. The keys were hidden text and no page of this tree names one, so none is listed.
 */
enum class LookupKey(val key: String)
