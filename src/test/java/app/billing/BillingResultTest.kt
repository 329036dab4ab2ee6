/*
 * Checks how a billing result prints its response code name and debug message.
 */
package app.billing

import org.junit.Assert.assertEquals
import org.junit.Test

class BillingResultTest {
    /**
     * Here sourceId supplies the response code and dispatcher the debug message, as the asserted
     * text shows.
     */
    private fun result(code: Int) = BillingResult.createDefault().apply { sourceId = code; dispatcher = "msg" }.toData()

    @Test
    fun toStringNamesTheCodeAndUnknownCodesAsUnspecified() {
        assertEquals("Response Code: ITEM_ALREADY_OWNED, Debug Message: msg", result(7).toString())
        assertEquals("Response Code: RESPONSE_CODE_UNSPECIFIED, Debug Message: msg", result(99).toString())
    }
}
