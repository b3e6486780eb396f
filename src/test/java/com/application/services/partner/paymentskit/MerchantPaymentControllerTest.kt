package com.application.services.partner.paymentskit

import android.app.Activity
import android.content.Intent
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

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

    /** A payment the server settles at once ("success", no page to open) reaches the listener as paid (1001 OK). */
    @Test
    fun paymentSettledAtOnceReachesTheListener() = assertEquals(listOf("paid ord-1"), settle("""{"status":"success"}"""))

    /** A payment the server declines at once reaches the listener with the server's message. */
    @Test
    fun paymentDeclinedAtOnceShowsItsMessage() =
        assertEquals(listOf("message Card declined"), settle("""{"status":"failed","message":"Card declined"}"""))

    /** A payment page that fails answers RESULT_OK with status "failed": the listener hears its message, not a payment. */
    @Test
    fun paymentPageFailureShowsItsMessage() {
        val page = shadowOf(Robolectric.buildActivity(PaymentsActivity::class.java).get().apply { transactionFailed(Intent().putExtra("message", "Card declined")) })
        assertEquals(listOf("message Card declined"), settle("{}") { it.onActivityResult(1001, page.resultCode, page.resultIntent) })
    }

    private fun settle(response: String, answer: (MerchantPaymentController) -> Unit = { chosen(it) }): List<String> {
        // Answered by path: a request that an earlier test's screens still send takes no answer of this payment's.
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "payments/access-token" in request.path!! -> """{"data":{"token":"sess-1"}}"""
                "payments/payment-hash" in request.path!! -> """{"data":{"paymentInfoHash":{"payments_hash":"h-1"}}}"""
                "sdk/make_payment" in request.path!! -> """{"response":$response}"""
                else -> "{}" // the payment kit's init
            })
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heard = mutableListOf<String>()
        val controller = MerchantPaymentController(activity)
        controller.setListener(object : MerchantPaymentController.PaymentFlowListener {
            override fun showError(orderId: String) { heard += "paid $orderId" }
            override fun showPaymentMessage(message: String) { heard += "message $message" }
            override fun setLoading(isLoading: Boolean) {}
            override fun onPaymentCancelled() { heard += "cancelled" }
            override fun onFlowComplete() {}
            override fun onPaymentFailed() { heard += "failed" }
        })
        controller.startOrderPayment("m-9", 250.0, "₹250", null, null, "ord-1", 1, "ZOMATO_CONTRACT", null, true)
        api.awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }
        answer(controller)
        api.awaitMain { heard.isNotEmpty() }
        return heard
    }

    private fun chosen(controller: MerchantPaymentController) = controller.onActivityResult(1002, Activity.RESULT_OK,
        Intent().putExtra("payment_instrument", PaymentInstrument(paymentMethodType = "pay_later", paymentMethodId = "pl-1")))
}
