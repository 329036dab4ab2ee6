/*
 * Holds product details and unfetched products as untyped lists in Java fields.
 */
package products

class ProductQueryResult(@JvmField val productDetails: List<*>, @JvmField val unfetchedProducts: List<*>)
