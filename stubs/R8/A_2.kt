// Stand-in for coroutines' CoroutineScope factory.
package R8

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object A_2 {
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
