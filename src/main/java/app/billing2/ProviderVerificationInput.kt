/*
 * A verification provider with its Iapkit parameters, which may be null.
 */
package app.billing2

import app.verification.IapkitParams

class ProviderVerificationInput(val provider: VerificationProvider, val params: IapkitParams?)
