/*
 * Creates the ReactHost once, on first access, under lazy's default synchronization, then reuses
 * it.
 */
package it.canyougrab.pgpost

import android.app.Application
import app.billing2.LazyFactory
import com.facebook.react.ReactHost

class MainApplication : Application() {
    val reactHost: ReactHost by lazy { LazyFactory(13, this)() as ReactHost }
}
