package cache

typealias CacheKeyBase = CacheKey
