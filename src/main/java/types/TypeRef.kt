package types

import descriptors.DeclarationOwner

/** A type: its own constructor, whose classifier may be absent. */
class TypeRef(private val classifier: DeclarationOwner?) {
    fun typeConstructor(): TypeRef = this

    fun classifier(): DeclarationOwner? = classifier
}
