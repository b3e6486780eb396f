package com.elsavo.app.v2.checkout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity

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
        val status = """{"response":{"TransactionStatus":"success","ResponseV2":{"Text":"Payment of Rs 250 failed","SubText":"Bank declined it"}}}"""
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
        val (_, started) = openAccountItem(api, """{"ActionType":"CART"}""", mapOf(
            "sign-in-user" to """{"response":{"outlet":{"id":5,"outletAddress":{"zipcode":"560001"}},"user":{"phoneNumber":"9876543210"}}}""",
            "/cart-v2" to """{"response":{"Standard":{"CheckoutParams":"cp-1"}}}""",
            "/checkout-items" to """{"response":{"Cart":{"CheckoutParams":"cp-1"}}}""",
            "payment-token" to """{"response":{"AccessToken":"pt-1","ServiceType":"b2b"}}""",
            "/payment-options" to """{"response":{"IsOnlineEnabled":true,"PaymentEnabled":true,"PaymentCTAText":"Pay","ToPayObject":{"Amount":250.0},"PlaceOrderParams":{"Mode":"ONLINE"}}}""",
            "/place-order" to """{"response":{"PaymentGuid":41,"OnlineAmount":250.0}}""",
            "get_payment_methods_v3" to """{"response":{"sections":[{"section_title":"UPI","data":[{"upi":{"upi_id":3,"display_name":"UPI","status":1},"action":"select"}]}]}}""",
            "make_payment" to """{"response":{"status":"failed","message":"Payment declined"}}""",
            "/payment-status/41" to status,
        ), asked, signedIn = true)
        val cart = Robolectric.buildActivity(HPCartActivityV4::class.java, started).setup().get()
        api.awaitMain { cart.viewModel.interactor.cartSource == "cp-1" }
        cart.binding.checkoutView.findViewById<View>(R.id.cart_wrapper_cl)!!.performClick()
        api.awaitMain { shadowOf(cart).peekNextStartedActivity() != null }
        val delivery = Robolectric.buildActivity(HPCheckoutDeliveryDetailsActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
        val proceed = delivery.binding.deliveryDetailsView.findViewById<View>(R.id.cta_wrapper_cl)!!
        api.awaitMain { proceed.isEnabled }
        proceed.performClick()
        api.awaitMain { shadowOf(delivery).peekNextStartedActivity() != null }
        val checkout = Robolectric.buildActivity(HpCheckoutPaymentActivity::class.java, shadowOf(delivery).nextStartedActivity).setup().get()
        val method = checkout.findViewById<View>(R.id.default_payment_method_cl)
        api.awaitMain { method.isShown && checkout.paymentController?.paymentKit != null }
        method.performClick()
        val kit = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(999, kit?.requestCode)

        // The kit's page, as the app opened it: the UPI id picked there goes back to the checkout; its payment of the order is declined (the kit's server).
        val page = Robolectric.buildActivity(PaymentOptionsActivity::class.java, kit.intent).setup().get()
        val methods = page.findViewById<RecyclerView>(payments.zomato.paymentkit.R.id.payment_options_list)
        api.awaitMain { methods.childCount == 2 }
        methods.getChildAt(1).findViewById<View>(payments.zomato.paymentkit.R.id.container).performClick()
        api.awaitMain { page.isFinishing }
        shadowOf(checkout).receiveResult(kit.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        val picked = checkout.findViewById<TextView>(R.id.default_payment_method_sub_title_htv)
        api.awaitMain { picked.text.toString() == "UPI" }
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /payment-options?CheckoutParams=cp-1&payment_method_type_for_promo=upi") })
        val sent = CopyOnWriteArrayList<String>()
        val answers = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answers.dispatch(request.also { sent += it.path + " " + it.body.readUtf8() })
        }
        checkout.findViewById<View>(R.id.cart_wrapper_cl).performClick()
        return checkout to sent
    }

    private fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
        else (0 until ((this as? ViewGroup)?.childCount ?: 0)).flatMap { (this as ViewGroup).getChildAt(it).texts() }
}
