package app.router.toast

import app.cache.memory.MemoryCache

/** The value a page left in [cache] under [key] for the next page (handed out once), or null. */
fun getCachedValue(cache: MemoryCache, key: Any): Any? = cache.get(key)
