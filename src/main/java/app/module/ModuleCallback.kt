package app.module

import expo.modules.kotlin.exception.Exceptions

/** Kind 0: throws when the module's React context is gone. */
class ModuleCallback(private val module: IapModule, kind: Int) : () -> Unit {
    override fun invoke() {
        module.appContext.reactContext ?: throw Exceptions.ReactContextLost()
    }
}
