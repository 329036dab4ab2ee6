package reflection

interface ReactContextHolder {
    fun setProperty(obj: Any?, property: Int, value: Any?)

    fun getProperty(property: Int, obj: Any?): Any?
}
