/*
 * Collects product id and type; build throws NullPointerException if id is unset.
 */
package billing

class ProductEntryBuilder {
    @JvmField
    var productId: String? = null
    @JvmField
    var productType: String? = null

    fun build(): ProductInfo = ProductInfo(productId!!, productType)
}
