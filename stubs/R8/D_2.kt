// Stand-in for the host's module coroutine context: E adds an element to it.
package R8

import kotlin.coroutines.CoroutineContext

class D_2(private val context: CoroutineContext) {
    fun E(element: CoroutineContext) = context + element
}
