package products

import app.billing.BillingConnection
import app.wrapper.ResourceWrapper
import billing.ProductInfo
import billing.ProductQuery

/** Runs the query on the connection and caches the details found in the kind-11 wrapper. */
class ProductQueryRequest(private val connection: BillingConnection, private val query: ProductQuery, ids: List<*>, productType: String?, requestedIds: List<String>, private val cache: ResourceWrapper) {
    @Suppress("UNCHECKED_CAST")
    fun run(): ProductQueryResult {
        val result = connection.queryProductDetails(query)
        cache.cacheProductDetails(result.productDetails as List<ProductInfo>)
        return result
    }
}
