// Stand-in for the JS runtime's native memory owner; nothing native is held here.
package expo.modules.kotlin.jni

class JNIDeallocator
