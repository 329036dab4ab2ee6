package app.billing2

/** A billing client feature to check. */
class BackgroundRequest(val feature: String)
