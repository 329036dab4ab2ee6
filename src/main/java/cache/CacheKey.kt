package cache

class CacheKey(@JvmField val name: String)
