package descriptors

import types.TypeRef

/** A class and its own type constructor, with its direct supertypes. */
class ClassEntry(@JvmField val supertypes: List<TypeRef>) : DeclarationOwner {
    fun getTypeConstructor(): ClassEntry = this

    override fun original(): DeclarationOwner = this
}
