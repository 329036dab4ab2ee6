// Stand-in for the short-named type holder: builds the record type model.
package e7

object p_2 {
    val a = m_2(Int::class.java, false, null)
    val i = m_2(String::class.java, false, null)

    fun a(type: Class<*>, nullable: Boolean, arguments: List<m_2>?) = m_2(type, nullable, arguments)

    fun b(type: Class<*>, nullable: Boolean, arguments: List<m_2>?) = m_2(type, nullable, arguments)
}
