// Stand-in for a module's event emitter: the module's holder, the host emitter and the runtime's context.
package s6

import com.facebook.react.bridge.ReactContext

class h(@JvmField val a: l6.h, @JvmField val b: U5.a_2, @JvmField val c: ReactContext?)
