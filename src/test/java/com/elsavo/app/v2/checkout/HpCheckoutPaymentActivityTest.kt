package com.elsavo.app.v2.checkout

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HpCheckoutPaymentActivityTest {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The place-order button places the order with the chosen payment; the order's status page then asks for its payment's status. */
    @Test
    fun placedOrderShowsItsPaymentStatus() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        val answers = mapOf(
            "/payment-options" to """{"response":{"PaymentEnabled":true,"PaymentCTAText":"Place order","PlaceOrderParams":{"Mode":"COD"}}}""",
            "/place-order" to """{"response":{"PaymentGuid":41}}""",
            "/payment-status/41" to """{"response":{"TransactionStatus":"pending","ResponseV2":{"Heading":"Order placed","Text":"Payment received"}}}""",
        )
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(answers.entries.firstOrNull { request.path!!.startsWith(it.key) }?.value ?: "{}")
            }
        }
        val checkout = Robolectric.buildActivity(HpCheckoutPaymentActivity::class.java, Intent().putExtra("intent_hp_checkout_params", "cp-1")).setup().get()
        val placeOrder = checkout.findViewById<View>(R.id.cart_wrapper_cl)!!
        // The button places an order once the payment options' answer is applied (not when its request is sent).
        api.awaitMain { checkout.viewModel.optionsInteractor.paymentResponse != null }
        placeOrder.performClick()
        api.awaitMain { shadowOf(checkout).peekNextStartedActivity()?.component?.className == HPPaymentStatusActivityV2::class.java.name }

        val status = Robolectric.buildActivity(HPPaymentStatusActivityV2::class.java, shadowOf(checkout).nextStartedActivity).setup().get()
        api.awaitMain { texts(status.window.decorView).contains("Payment received") }
        val order = sent.first { it.path!!.startsWith("/place-order") }
        assertEquals("cp-1", order.getHeader("CheckoutParams"))
        assertEquals("""{"Mode":"COD"}""", order.body.readUtf8())
    }

    /** A place-order refused for an unverified device opens the device's OTP details for their result. */
    @Test
    fun unverifiedDeviceOpensItsOtpDetails() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/place-order") -> MockResponse().setResponseCode(403).setBody("""{"error":{"Code":"USER_DEVICE_UNVERIFIED"}}""")
                else -> MockResponse().setBody("""{"response":{"PaymentEnabled":true,"PaymentCTAText":"Place order","PlaceOrderParams":{"Mode":"COD"}}}""")
            }
        }
        val checkout = Robolectric.buildActivity(HpCheckoutPaymentActivity::class.java, Intent().putExtra("intent_hp_checkout_params", "cp-1")).setup().get()
        val placeOrder = checkout.findViewById<View>(R.id.cart_wrapper_cl)!!
        api.awaitMain { checkout.viewModel.optionsInteractor.paymentResponse != null }
        placeOrder.performClick()
        api.awaitMain { shadowOf(checkout).peekNextStartedActivityForResult() != null }

        val otp = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(HPZPLDeviceActivity::class.java.name, otp.intent.component?.className)
        assertEquals(HPZPLDeviceActivity.ZPL_REQUEST_CODE, otp.requestCode)
    }

    /** The payment kit's answer is checked with the payment's status; a status with its failure texts shows the payment failed popup. */
    @Test
    fun paymentStatusShowsThePaymentFailedPopup() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.startsWith("/payment-status/42")) """{"response":{"TransactionStatus":"success","ResponseV2":{"Text":"Payment failed","SubText":"Bank declined"}}}""" else "{}"
            )
        }
        val checkout = Robolectric.buildActivity(HpCheckoutPaymentActivity::class.java, Intent().putExtra("intent_hp_checkout_params", "cp-1")).setup().get()
        checkout.onPaymentSuccess("42")
        val popup = { checkout.supportFragmentManager.findFragmentByTag(HPPaymentFailedPopup.TAG) as HPPaymentFailedPopup? }
        api.awaitMain { popup() != null }

        assertEquals("Bank declined", popup()!!.requireArguments().getParcelable<HPPaymentFailedPopup.HPPaymentFailedPopupData>("DATA")?.subtitle1Text)
        assertTrue(popup()!!.listener is PaymentFailedRetryListener)
    }
}
