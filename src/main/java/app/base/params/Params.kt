package app.base.params

import app.cache.memory.MemoryCache

/** The parameter a page left for the next page under [key] (handed out once), or null. */
fun MemoryCache.getParam(key: Any): Any? = get(key)
