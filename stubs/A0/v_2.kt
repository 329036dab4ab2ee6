// Stand-in for the host's helpers: trace sections and the error for an unexpected host handler.
package A0

import android.os.Trace

object v_2 {
    fun j(handlers: Iterator<*>): Throwable = IllegalStateException("Unexpected host handler: " + handlers.next())

    fun x(prefix: String, name: String) = Trace.beginSection(prefix + name)
}
