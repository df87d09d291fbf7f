package app.router.toast

import app.cache.memory.MemoryCache

/** Reads [key] from [cache] and keeps it there (the static form of [retainInCache]). */
fun getCachedValue(cache: MemoryCache, key: Any): Any? = cache.retainInCache<Any>(key)
