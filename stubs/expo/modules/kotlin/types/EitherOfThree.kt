// Stand-in for the module runtime's either type: one value of one of three types.
package expo.modules.kotlin.types

class EitherOfThree<A, B, C>(val value: Any)
