package metadata

interface PropertyAccessor {
    fun setProperty(target: Any?, index: Int, value: Any?)

    fun getProperty(index: Int, target: Any?): Any?
}
