package app.billing

/** A token to consume (kind 0) or acknowledge (kind 2). */
class ConsumeParams(val kind: Int) {
    var purchaseTokenValue: String? = null
}
