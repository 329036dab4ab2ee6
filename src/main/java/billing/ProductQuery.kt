package billing

/** Both the query and its builder. */
class ProductQuery() {
    @JvmField
    var productList: List<*>? = null

    constructor(builder: ProductQuery) : this() {
        productList = builder.productList
    }

    fun setProductList(list: List<*>) {
        productList = list
    }
}
