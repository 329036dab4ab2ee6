/*
 * Cache key whose equality and hash come from its name alone.
 */
package cache

data class CacheKey(@JvmField val name: String)
