/*
 * Checks ModuleProvider, whose index picks what it builds from a ReactContextHolder. Index 0 gives
 * a client with FetchModule then DefaultInterceptor. Index 1 gives a d_2 instance. Index 2 gives
 * the t field of the holder's lazily built client. Index 3 gives a named coroutine scope.
 */
package app.fetch.di

import H2.d_2
import R8.*
import Z8.y_2
import com.facebook.react.bridge.ReactContext
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.Exceptions
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ModuleProviderTest {
  // The holder pairs an AppContext over the given React context with an IO-dispatched chain of
  // wrappers.
  private fun holder(context: ReactContext?) = ReactContextHolder(AppContext(context), B_2(C_2(D_2(Dispatchers.IO))))

  @Test
  fun providersGiveClientCookiesAndScope() {
    val holder = holder(ReactContext(RuntimeEnvironment.getApplication()))
    val client = ModuleProvider(holder, 0)() as y_2
    assertEquals(listOf(FetchModule::class, DefaultInterceptor::class), client.interceptors.map { it::class })
    assertTrue(ModuleProvider(holder, 1)() is d_2)
    // Index 2 returns state from the holder's own lazyClient instead of building a separate
    // client.
    assertSame((holder.lazyClient.value as y_2).t, ModuleProvider(holder, 2)())
    val scope = (ModuleProvider(holder, 3)() as CoroutineScope).coroutineContext
    assertEquals("expo.modules.fetch.CoroutineScope", scope[CoroutineName]!!.name)
    // On a null React context, asking for the client throws ReactContextLost.
    assertThrows(Exceptions.ReactContextLost::class.java) { ModuleProvider(holder(null), 0)() }
  }
}
