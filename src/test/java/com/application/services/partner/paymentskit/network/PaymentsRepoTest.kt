package com.application.services.partner.paymentskit.network

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.paymentskit.utils.PaymentRemoteService
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class PaymentsRepoTest {
    @get:Rule val api = AppServer()

    /** A payments session refused with code 1020 (the merchant is logged out) gives no session and drops the outlet. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun loggedOutMerchantGetsNoSessionAndLosesTheOutlet() {
        PartnerSettings.putString("res_id", "42")
        api.reply("""{"code":1020,"message":"Logged out"}""", code = 403)

        // Off the main thread, as the payment controller calls it: the repo posts the blocking error to main.
        val session = CoroutineScope(Dispatchers.IO).async { PaymentRemoteService.fetchSessionId("m-9") }
        api.awaitMain { session.isCompleted }

        assertNull(session.getCompleted())
        assertEquals("""{"user_id":"m-9"}""", api.request().body.readUtf8())
        assertEquals("", PartnerSettings.resId)
    }
}
