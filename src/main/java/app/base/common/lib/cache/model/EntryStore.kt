package app.base.common.lib.cache.model

/** The key-value cache under the names the network repositories use. */
typealias EntryStore = app.cache.store.CacheStore
typealias CacheEntry = app.cache.store.KeyValueEntity
