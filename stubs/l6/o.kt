// Stand-in for the module host's JS runtime: its React context (`a`) and deallocator (`e`).
package l6

import com.facebook.react.bridge.ReactContext
import expo.modules.kotlin.jni.JNIDeallocator

class o(@JvmField val a: ReactContext?) {
    @JvmField val e = JNIDeallocator()
}
