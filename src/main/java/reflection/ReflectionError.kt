package reflection

class ReflectionError(message: String, @JvmField val code: Int) : Error(message)
