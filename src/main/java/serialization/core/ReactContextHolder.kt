package serialization.core

interface ReactContextHolder {
    fun setField(target: Any, index: Int, value: Any?)

    fun getField(index: Int, target: Any?): Any?
}
