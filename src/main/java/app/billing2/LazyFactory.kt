/*
 * Runs one of many small tasks chosen by the integer kind, casting the payload to the type that
 * branch expects and returning its result. Some branches build values, such as a client holder, a
 * cache directory, an iterator or a JavaScript module object. Others only cause side effects and
 * return Unit or null. Kind 13 builds a React host once, stores it in the static field E7.E_2.a
 * and returns that same host on every later call. Kind 23 restores a saved bundle from preferences
 * and then clears them.
 */
package app.billing2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Trace
import android.util.Base64
import com.facebook.react.ReactHost
import com.facebook.react.bridge.ReactContext
import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.modules.appearance.AppearanceModule
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.ExpoBridgeModule
import expo.modules.kotlin.jni.JavaScriptModuleObject
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject
import expo.modules.kotlin.modules.Module
import it.canyougrab.pgpost.MainApplication
import java.io.BufferedOutputStream
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Date

/**
 * The payload must match the type that the chosen branch casts to, or the cast throws
 * ClassCastException; for example, kind 12 with a g6.f_2 payload returns its length().
 */
class LazyFactory(@JvmField val kind: Int, @JvmField val payload: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> { val w = (payload as BillingConnectionWrapper)
                ClientHolder(w.id, w.connection) }
            1 -> (payload as A0.e)
            2 -> { val c = (payload as H6.a_2)
                c.b?.a(c.a) ?: H6.S_2.a.a(c.a) }
            3 -> (payload as E7.u_2)
            4 -> { (payload as BufferedOutputStream).flush(); Unit }
            // The directory is created under the owner's cache directory when missing; the result
            // of mkdirs is ignored, so the File is returned even if creation failed.
            5 -> { val owner = (payload as O5.o_2); File(owner.g().cacheDir, ".clipboard").also { it.mkdirs() } }
            // Returns the payload unchanged.
            6 -> payload
            7 -> Y2.n_2(payload as Y2.p_2)
            8 -> a5.h(payload as Z4.s_2)
            9 -> androidx.lifecycle.M_2.e(payload as androidx.lifecycle.W_2)
            10 -> { (payload as b.l_2).reportFullyDrawn(); null }
            11 -> ((payload as d6.a_2).c as Z8.C_2).a()
            12 -> (payload as g6.f_2).length()
            13 -> { val app = (payload as MainApplication)
                val ctx: Context = app.applicationContext
                // The package list is built on every call but is only used when no host has been
                // cached yet.
                val packages = ArrayList(listOf<T1.r_2>(U2.b_2(), J5.a_2(), E5.e(0), E5.e(1)))
                // The React host is built once and cached for later calls
                if (E7.E_2.a == null) {
                    // Each loop pass calls pkg.a() and then adds an empty list, so handlers stays
                    // empty.
                    val handlers = ArrayList<Any?>()
                    for (pkg in E5.i.l()) {
                        pkg.a()
                        handlers.addAll(Collections.emptyList<Any?>())
                    }
                    val delegate = J5.d_2(WeakReference(ctx), packages, ".expo/.virtual-metro-entry",
                        "index.android.bundle", handlers)
                    val factory = ComponentFactory()
                    DefaultComponentsRegistry.register(factory)
                    // If any handler has been collected at this point, construction stops with the
                    // exception built from the iterator.
                    val iterator = handlers.iterator()
                    if (iterator.hasNext()) {
                        throw A0.v_2.j(iterator)
                    }
                    val impl = ReactHostImpl(ctx, delegate, factory)
                    val iterator1 = handlers.iterator()
                    if (iterator1.hasNext()) {
                        throw A0.v_2.j(iterator1)
                    }
                    // The handler wrapper is added to impl.r before the host is cached, so the
                    // stored host already carries it.
                    impl.r.add(J5.e(handlers))
                    E7.E_2.a = impl
                }
                // Later calls return the cached host and ignore the context of the application
                // they are given.
                E7.E_2.a as ReactHost }
            14 -> { val pp = (payload as j5.v_2); val sc = pp.e
                // Acts only when the state is neither DISMISSING nor DISMISSED: it invokes d,
                // clears f and then calls a().
                if (sc != j5.w_2.DISMISSING && sc != j5.w_2.DISMISSED) { pp.d.invoke(); pp.f = false; pp.a() }
                Unit }
            15 -> (payload as Array<out Any?>).iterator()
            16 -> (payload as Iterable<*>).iterator()
            17 -> k6.a_2((payload as k6.e).b())
            18 -> { val l = (payload as l5.i)
                // The safe casts mean that a non-React context, a missing activity or an activity
                // of another type ends with Unit and makes no call.
                val reactContext = l.H.context as? ReactContext
                val currentActivity: Activity? = reactContext?.currentActivity
                (currentActivity as? b.x_2)?.a()?.c()
                Unit }
            19 -> { val m = (payload as AppContext)
                // Picks the first registry entry whose a is a q6.g_2, or returns null when there
                // is none.
                val holder = m.i.l.values.firstOrNull { it.a is q6.g_2 }
                holder?.a as? q6.g_2 }
            20 -> ExpoBridgeModule.a(payload as ExpoBridgeModule)
            21 -> { val holder = (payload as l6.h)
                // d is set before the work starts, so it stays true even if creation throws.
                holder.d = true
                val module = holder.a
                // The finally block ends a trace section on both success and failure.
                A0.v_2.x("[ExpoModulesCore] ", holder.c() + ".jsObject")
                val jsObject: JavaScriptModuleObject
                try {
                    val appContext = module.b()
                    // Throws when the module reference has been cleared or has no runtime.
                    val runtime = module.a.get()?.b
                        ?: throw IllegalArgumentException("The module wasn't created! You can't access the hosting runtime.")
                    val deallocator = runtime.e
                    val decorators = JSDecoratorsBridgingObject(deallocator)
                    // The decorators are filled before the JavaScript object is created and are
                    // then applied to it through decorate.
                    l6.h.a(holder, decorators, appContext, runtime)
                    jsObject = JavaScriptModuleObject(deallocator, holder.c())
                    jsObject.decorate(decorators)
                } finally {
                    Trace.endSection()
                }
                jsObject }
            22 -> { val ctx = (payload as n0.d_2); ctx.h().a(n0.a_2(0, ctx)); Unit }
            23 -> { val store = (payload as n6.j_2)
                var bundle = Bundle()
                val prefs = store.l
                // A saved bundle is only restored while it has not expired
                if (prefs.getLong("expire", 0L) > Date().time) {
                    val encoded = prefs.getString("bundle", null)
                    if (encoded != null) {
                        val bytes = Base64.decode(encoded, Base64.DEFAULT)
                        val parcel = Parcel.obtain()
                        // The read position must be reset to 0 after unmarshalling so that
                        // readBundle starts at the first byte.
                        parcel.unmarshall(bytes, 0, bytes.size)
                        parcel.setDataPosition(0)
                        val restored = parcel.readBundle(n6.j_2::class.java.classLoader)
                        parcel.recycle()
                        if (restored != null) {
                            bundle = restored
                        }
                    }
                }
                // Preferences are cleared on every call, whether or not a bundle was restored, so
                // a saved bundle is returned at most once; commit writes synchronously.
                val editor = prefs.edit()
                editor.clear()
                editor.commit()
                bundle }
            24 -> AppearanceModule.b(payload as AppearanceModule)
            else -> { val m = (payload as Module)
                val appContext = m.b()
                val registry = appContext.i
                // Any exception from the lookup is treated as an absent emitter, and the branch
                // then returns null.
                val emitter = try {
                    appContext.a.a.get(U5.a_2::class.java)
                } catch (e: Exception) {
                    null
                } as U5.a_2?
                if (emitter != null) {
                    val entries = registry.l
                    // The module must be present in the registry by identity, not equality;
                    // otherwise the exception lists all available registry keys.
                    val holder = entries.values.firstOrNull { it.a === m }
                        ?: throw IllegalArgumentException("Cannot create an event emitter for module " + m.javaClass.toString() +
                            " that isn't present in the module registry. Available modules: [" + entries.keys.joinToString(", ") + "].")
                    s6.h(holder, emitter, appContext.b.a)
                } else {
                    null
                } }
        }
    }
}
