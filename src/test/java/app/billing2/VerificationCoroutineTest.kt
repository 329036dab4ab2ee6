/*
 * Checks VerificationCoroutine in two modes. Mode 0 checks a product and purchase token against
 * the default server. Mode 1 verifies through a provider, and only Iapkit is accepted. The first
 * test gets a real token from a paid billing flow and points VerificationSettings at two local
 * VerificationServer instances. It then consumes the token in finally, whatever the asserts do.
 */
package app.billing2

import android.app.Activity
import app.verification.IapkitParams
import app.verification.VerificationResult
import app.verification.VerificationSettings
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.test.runTest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import verificationserver.VerificationServer
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class VerificationCoroutineTest {
    @Test
    fun verifiesWithTheDefaultAndIapkitServers() = runTest {
        var bought = emptyList<Purchase>()
        // paid is switched on only around the launch, so it does not leak into other tests. The
        // purchase callback captures the token.
        BillingClient.paid = true
        BillingClient { _, purchases -> bought = purchases }
            .launchBillingFlow(Robolectric.buildActivity(Activity::class.java).get(), "gem", "inapp")
        BillingClient.paid = false
        val token = bought[0].purchaseToken
        try { VerificationServer(0).use { default ->
            VerificationServer(1, "key").use { iapkit ->
                VerificationSettings.defaultUrl = default.url
                VerificationSettings.iapkitUrl = iapkit.url
                // An unpaid token yields VerificationResult(false) rather than an exception.
                assertEquals(VerificationResult(true), VerificationCoroutine(0).invoke(VerificationInput("gem", token)))
                assertEquals(VerificationResult(false), VerificationCoroutine(0).invoke(VerificationInput("gem", "unpaid")))
                // The Iapkit server is created with "key". A request with a matching key returns
                // an entitled result tagged with the provider.
                val iapkitInput = ProviderVerificationInput(VerificationProvider.Iapkit, IapkitParams("key", token))
                assertEquals(ProviderVerificationResult(VerificationResult(true, "entitled"), VerificationProvider.Iapkit),
                    VerificationCoroutine(1).invoke(iapkitInput))
                val wrongKey = ProviderVerificationInput(VerificationProvider.Iapkit, IapkitParams("other", token))
                // A request with a different key fails with an IOException instead of returning a
                // negative result.
                assertTrue(failure { VerificationCoroutine(1).invoke(wrongKey) } is IOException)
            }
        } } finally { BillingClient { _, _ -> }.consume(token) }
    }

    @Test
    fun providerVerificationNeedsIapkitAndItsParams() = runTest {
        val other = ProviderVerificationInput(VerificationProvider.None, null)
        // Any provider other than Iapkit fails with UnsupportedProviderError. Iapkit with null
        // params fails with VerificationInputError.
        assertTrue(failure { VerificationCoroutine(1).invoke(other) } is UnsupportedProviderError)
        val noParams = ProviderVerificationInput(VerificationProvider.Iapkit, null)
        assertTrue(failure { VerificationCoroutine(1).invoke(noParams) } is VerificationInputError)
    }
}
