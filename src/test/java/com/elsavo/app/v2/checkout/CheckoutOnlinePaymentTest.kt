package com.elsavo.app.v2.checkout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class CheckoutOnlinePaymentTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /**
     * The B2B tab's cart, checked out and paid online: the payment method row opens the payment kit's page, whose picked
     * method prices the order's payment page again and pays the placed order through the kit; its (unpaid) result makes
     * the order's payment status be asked.
     */
    @Test
    fun onlinePaymentGoesThroughThePaymentKit() {
        val (_, sent) = payOnline()
        api.awaitMain { (ShadowToast.getLatestToast()?.view as? ViewGroup)?.texts()?.firstOrNull() == "Payment declined" }

        assertTrue(sent.toString(), sent.any { it.startsWith("/place-order") && it.endsWith("""{"Mode":"ONLINE"}""") })
        assertTrue(sent.toString(), sent.any { it.startsWith("/v2/sdk/make_payment") && "order_id=41" in it })
        assertTrue(sent.toString(), sent.any { it.startsWith("/payment-status/41") })
        assertEquals("Payment declined", (ShadowToast.getLatestToast().view as ViewGroup).texts().firstOrNull())
    }

    /**
     * A declined payment whose payment status carries the failed popup (ResponseV2) shows it; its retry places the order
     * again and pays it with the same method through the kit, whose decline brings the popup back.
     */
    @Test
    fun failedPaymentsPopupRetriesThePayment() {
        val status = """{"response":{"TransactionStatus":"failed","ResponseV2":{"Text":"Payment of Rs 250 failed","SubText":"Bank declined it"}}}"""
        val (checkout, sent) = payOnline(status)
        val popup = { checkout.supportFragmentManager.findFragmentByTag(HPPaymentFailedPopup.TAG) as? HPPaymentFailedPopup }
        api.awaitMain { popup()?.view?.texts()?.contains("Payment of Rs 250 failed") == true }
        val first = popup()!!
        first.binding.iconRight.performClick()
        api.awaitMain { sent.count { it.startsWith("/payment-status/41") } == 2 && popup()?.let { it !== first && it.view != null } == true }
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(listOf("Bank declined it"), popup()!!.view!!.texts().filter { "declined" in it })
        assertEquals(2, sent.count { it.startsWith("/place-order") && it.endsWith("""{"Mode":"ONLINE"}""") })
        assertEquals(2, sent.count { it.startsWith("/v2/sdk/make_payment") && "order_id=41" in it && "payment_method_type=upi" in it })
    }

    /**
     * The B2B tab's cart checked out online: the UPI id picked on the kit's page is paid for the placed order 41, which the
     * kit's server declines, and the order's payment status is answered with [status]. Gives the checkout and the
     * requests sent from the payment on.
     */
    private fun payOnline(status: String = "{}"): Pair<HpCheckoutPaymentActivity, List<String>> {
        val asked = CopyOnWriteArrayList<String>()
        val checkout = openCheckout(api, onlineAnswers("""{"response":{"status":"failed","message":"Payment declined"}}""") + mapOf("/payment-status/41" to status), asked)
        pickUpiInTheKit(api, checkout)
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /payment-options?CheckoutParams=cp-1&payment_method_type_for_promo=upi") })
        val sent = api.recordBodies()
        checkout.findViewById<View>(R.id.cart_wrapper_cl).performClick()
        return checkout to sent
    }

    /** Paid online through the kit, the order's payment status is asked; the server's received payment shows on the order's status page. */
    @Test
    fun paidOrderShowsItsPaymentStatus() {
        val checkout = openCheckout(api, onlineAnswers("""{"response":{"status":"success"}}""") + mapOf(
            "/payment-status/41" to """{"response":{"TransactionStatus":"pending","ResponseV2":{"Heading":"Order placed","Text":"Payment received"}}}"""))
        pickUpiInTheKit(api, checkout)
        val sent = api.recordBodies()
        checkout.findViewById<View>(R.id.cart_wrapper_cl).performClick()
        val started = { generateSequence { shadowOf(checkout).nextStartedActivity }.toList() }
        val status = mutableListOf<android.content.Intent>()
        api.awaitMain { status.addAll(started().filter { it.component?.className == HPPaymentStatusActivityV2::class.java.name }); status.isNotEmpty() }
        val page = Robolectric.buildActivity(HPPaymentStatusActivityV2::class.java, status.first()).setup().get()
        api.awaitMain { page.window.decorView.texts().contains("Payment received") }

        assertTrue(sent.toString(), sent.any { it.startsWith("/v2/sdk/make_payment") && "order_id=41" in it })
        assertTrue(page.window.decorView.texts().contains("Payment received"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
        else (0 until ((this as? ViewGroup)?.childCount ?: 0)).flatMap { (this as ViewGroup).getChildAt(it).texts() }
}
