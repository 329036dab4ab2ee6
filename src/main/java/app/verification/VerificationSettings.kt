package app.verification

/** Where the verification servers are; set by the app (or a test) before verifying. */
object VerificationSettings {
    @Volatile
    var defaultUrl = ""

    @Volatile
    var iapkitUrl = ""
}
