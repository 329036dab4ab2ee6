package app.billing2

/** The connection config: billing programs to enable and how the billing screens render. */
class PurchaseFlowRequest(val requestedFeatures: List<BillingProgram>? = null, val renderingMode: RenderingMode? = null)
