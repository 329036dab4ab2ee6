/*
 * Immutable product record: a required id and a nullable type.
 */
package billing

class ProductInfo(@JvmField val productId: String, @JvmField val productType: String?)
