package com.elsavo.app.v2.checkout

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import com.zomato.commons.network.NetworkPreferencesInterface
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class HpCheckoutPaymentActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The B2B tab's cart checked out to be paid on delivery: the place-order button places the order (COD); its status page shows the server's payment status. */
    @Test
    fun placedOrderShowsItsPaymentStatus() {
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        val checkout = openCheckout(api, mapOf(
            "/payment-options" to """{"response":{"PaymentEnabled":true,"PaymentCTAText":"Place order","PlaceOrderParams":{"Mode":"COD"}}}""",
            "/place-order" to """{"response":{"PaymentGuid":41}}""",
            "/payment-status/41" to """{"response":{"TransactionStatus":"pending","ResponseV2":{"Heading":"Order placed","Text":"Payment received"}}}""",
        ), asked)
        // The cart's checkout asked for its items; the delivery details' proceed asked for the payment step's popup.
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /checkout-items?Source=cp-1") })
        assertTrue(asked.toString(), asked.any { "source=CHECKOUT_PAYMENT" in it && "checkoutParams=cp-1" in it })
        val sent = api.recordBodies()
        checkout.findViewById<View>(R.id.cart_wrapper_cl)!!.performClick()
        api.awaitMain { shadowOf(checkout).peekNextStartedActivity()?.component?.className == HPPaymentStatusActivityV2::class.java.name }

        val status = Robolectric.buildActivity(HPPaymentStatusActivityV2::class.java, shadowOf(checkout).nextStartedActivity).setup().get()
        api.awaitMain { texts(status.window.decorView).contains("Payment received") }
        assertTrue(sent.toString(), sent.any { it == """/place-order cp-1 {"Mode":"COD"}""" })
        assertTrue(texts(status.window.decorView).contains("Payment received"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A payment page whose answer lacks the order's place-order params refuses the tap with the generic toast, sends nothing and can be tapped again. */
    @Test
    fun placeOrderWithoutItsParamsCanBeTappedAgain() {
        val checkout = openCheckout(api, mapOf(
            "/payment-options" to """{"response":{"PaymentEnabled":true,"PaymentCTAText":"Place order"}}"""))
        val sent = api.recordBodies()
        val toasts = ShadowToast.shownToastCount()
        val placeOrder = checkout.findViewById<View>(R.id.cart_wrapper_cl)!!
        api.awaitMain { placeOrder.isEnabled }
        placeOrder.performClick()
        api.awaitMain { ShadowToast.shownToastCount() > toasts }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(placeOrder.isEnabled)
        assertTrue(sent.toString(), sent.none { it.startsWith("/place-order") })
    }

    /** A place-order refused for an unverified device opens the device's OTP details for their result. */
    @Test
    fun unverifiedDeviceOpensItsOtpDetails() {
        val checkout = openCheckout(api, mapOf(
            "/payment-options" to """{"response":{"PaymentEnabled":true,"PaymentCTAText":"Place order","PlaceOrderParams":{"Mode":"COD"}}}"""))
        api.recordBodies { if (it.path!!.startsWith("/place-order")) MockResponse().setResponseCode(403).setBody("""{"error":{"Code":"USER_DEVICE_UNVERIFIED"}}""") else null }
        checkout.findViewById<View>(R.id.cart_wrapper_cl)!!.performClick()
        // The screens started for a result so far (the checkout page's own start among them), up to the device's OTP details.
        var otp: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        api.awaitMain { otp = generateSequence { shadowOf(checkout).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == HPZPLDeviceActivity::class.java.name }; otp != null }

        assertEquals(HPZPLDeviceActivity::class.java.name, otp!!.intent.component?.className)
        assertEquals(HPZPLDeviceActivity.ZPL_REQUEST_CODE, otp!!.requestCode)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
