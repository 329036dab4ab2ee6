package compat

class ContentInfoWrapper(@JvmField val compat: ContentCompat) {
    override fun toString(): String = compat.toString()
}
