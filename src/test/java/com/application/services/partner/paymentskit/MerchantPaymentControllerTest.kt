package com.application.services.partner.paymentskit

import android.app.Activity
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MerchantPaymentControllerTest {
    @get:Rule val api = AppServer()

    /**
     * An order payment fetches the merchant's payments session from the backend, then opens the payment kit's
     * method selection for a result (999).
     */
    @Test
    fun orderPaymentOpensThePaymentKitWithTheSession() {
        api.reply("""{"data":{"token":"sess-1"}}""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        MerchantPaymentController(activity).startOrderPayment(
            "m-9", 250.0, "₹250", "9999999999", "a@b.example", "ord-1", 1, "ZOMATO_CONTRACT", null, true,
        )
        api.awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }

        assertEquals("/merchant-app/payments/access-token", api.request().path)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("payment kit not opened", started)
        assertEquals(999, started.requestCode)
    }
}
