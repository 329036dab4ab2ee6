package app.billing2

/** The product a screen is shown for. */
class LaunchRequest(val productId: String?)
