package app.billing2

import app.module.IapModule

/** Kind 8: ends the module's billing connection. */
class ModuleTask(kind: Int, private val module: IapModule, arg: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = module.billing.endConnection()
}
