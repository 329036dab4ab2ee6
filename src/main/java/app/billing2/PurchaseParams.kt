package app.billing2

/** A product type ("inapp" or "subs") whose owned purchases are asked for. */
class PurchaseParams(val productType: String)
