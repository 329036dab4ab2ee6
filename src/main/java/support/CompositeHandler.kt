/*
 * Bundles a kind with three untyped parts; both secondary constructors take kind last and forward
 * the other three in order.
 */
package support

import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import app.billing.BillingConnection
import app.wrapper.ResourceHelper
import factory.Dependency
import products.ProductQueryRequest

/** The kind chosen at construction decides what the three parts hold. */
class CompositeHandler(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) {
    /**
     * For this constructor the parts are the uri, the clip description and the link uri.
     */
    constructor(uri: Uri?, description: ClipDescription?, linkUri: Uri?, kind: Int) : this(kind, uri, description, linkUri)

    constructor(context: Context, dependency: Dependency, helper: ResourceHelper, kind: Int) : this(kind, context, dependency, helper)

    /**
     * Returns whatever the request's run returns; that run also caches the fetched details as a
     * side effect.
     */
    fun execute(connection: BillingConnection, request: ProductQueryRequest): Any? = request.run()
}
