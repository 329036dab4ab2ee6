/*
 * Names a product by id and optional type, with data-class value equality.
 */
package products

data class ProductKey(val productId: String, val productType: String?)
