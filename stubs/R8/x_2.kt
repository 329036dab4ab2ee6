// Stand-in name for coroutines' CoroutineName.
package R8

typealias x_2 = kotlinx.coroutines.CoroutineName
