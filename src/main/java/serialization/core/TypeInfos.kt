package serialization.core

object TypeInfos {
    val boolean = BaseTypeInfo(Boolean::class.java, false, null)
    val string = BaseTypeInfo(String::class.java, false, null)
    val mimeType = BaseTypeInfo(String::class.java, true, null)
    val size = BaseTypeInfo(Long::class.javaObjectType, true, null)
    val lastModified = BaseTypeInfo(Long::class.java, false, null)

    fun of(type: Class<*>, nullable: Boolean, arguments: List<BaseTypeInfo>?) =
        BaseTypeInfo(type, nullable, arguments)

    fun generic(type: Class<*>, nullable: Boolean, arguments: List<BaseTypeInfo>?) =
        BaseTypeInfo(type, nullable, arguments)
}
