// Stand-in for the module runtime's either type: one value of one of two types.
package expo.modules.kotlin.types

class Either<A, B>(val value: Any)
