/*
 * Runs verification on the IO dispatcher, with the variant choosing the path. Variant 0 runs a
 * VerificationTask on a VerificationInput. Any other variant checks that a provider input targets
 * IAPKit and carries parameters, runs an IapkitVerifyTask, and tags the result with the provider.
 */
package app.billing2

import app.verification.IapkitResultMapper
import app.verification.IapkitVerifyTask
import app.verification.VerificationResultMapper
import app.verification.VerificationTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerificationCoroutine(
    private val variant: Int
) {
    suspend operator fun invoke(input: Any?): Any? = when (variant) {
        0 -> withContext(
            Dispatchers.IO,
            VerificationTask(input as VerificationInput, VerificationResultMapper.INSTANCE, null, 0)
        )
        else -> verifyWithProvider(input as ProviderVerificationInput)
    }

    private suspend fun verifyWithProvider(input: ProviderVerificationInput): ProviderVerificationResult {
        // Only Iapkit is accepted, and other providers throw before any IO work starts.
        if (input.provider != VerificationProvider.Iapkit) {
            throw UnsupportedProviderError(null)
        }
        // Missing parameters fail here with VerificationInputError rather than inside the task.
        val params = input.params
            ?: throw VerificationInputError("Missing IAPKit verification parameters")
        val result = withContext(
            Dispatchers.IO,
            IapkitVerifyTask(params, IapkitResultMapper.INSTANCE, null)
        )
        return ProviderVerificationResult(result, input.provider)
    }
}
