// Stand-in for the billing product store: it knows no products.
package app.billing

import billing.ProductQuery
import collections.EmptyCollection
import products.ProductQueryResult

/** Plain billing stand-in: the store knows no products, so nothing can be bought (unpaid). */
class BillingConnection {
    fun queryProductDetails(query: ProductQuery): ProductQueryResult = ProductQueryResult(EmptyCollection.INSTANCE, query.productList!!)
}
