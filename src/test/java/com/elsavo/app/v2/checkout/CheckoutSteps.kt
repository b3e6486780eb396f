package com.elsavo.app.v2.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.R
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.navigationview.openAccountItem
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity

/** The B2B tab's cart of a signed-in outlet ([answers] first), checked out to the payment page, once its payment options are applied. */
fun openCheckout(api: AppServer, answers: Map<String, String>, asked: MutableList<String> = CopyOnWriteArrayList()): HpCheckoutPaymentActivity {
    val (_, started) = openAccountItem(api, """{"ActionType":"CART"}""", answers + mapOf(
        "sign-in-user" to """{"response":{"outlet":{"id":5,"outletAddress":{"zipcode":"560001"}},"user":{"phoneNumber":"9876543210"}}}""",
        "/cart-v2" to """{"response":{"Standard":{"CheckoutParams":"cp-1"}}}""",
        "/checkout-items" to """{"response":{"Cart":{"CheckoutParams":"cp-1"}}}""",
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
    api.awaitMain { checkout.viewModel.optionsInteractor.paymentResponse != null }
    return checkout
}

/** On [checkout], the payment method row opens the payment kit's page, whose UPI id (its second row) is picked and handed back. */
fun pickUpiInTheKit(api: AppServer, checkout: HpCheckoutPaymentActivity) {
    val method = checkout.findViewById<View>(R.id.default_payment_method_cl)
    api.awaitMain { method.isShown && checkout.paymentController?.paymentKit != null }
    method.performClick()
    val kit = shadowOf(checkout).nextStartedActivityForResult
    assertEquals(999, kit?.requestCode)
    val page = Robolectric.buildActivity(PaymentOptionsActivity::class.java, kit.intent).setup().get()
    val methods = page.findViewById<RecyclerView>(payments.zomato.paymentkit.R.id.payment_options_list)
    api.awaitMain { methods.childCount == 2 }
    methods.getChildAt(1).findViewById<View>(payments.zomato.paymentkit.R.id.container).performClick()
    api.awaitMain { page.isFinishing }
    shadowOf(checkout).receiveResult(kit.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    val picked = checkout.findViewById<TextView>(R.id.default_payment_method_sub_title_htv)
    api.awaitMain { picked.text.toString() == "UPI" }
}

/** The online payment answers of [openCheckout]'s server: the order placed as 41 and paid with UPI through the kit, whose payment [makePayment] answers. */
fun onlineAnswers(makePayment: String) = mapOf(
    "payment-token" to """{"response":{"AccessToken":"pt-1","ServiceType":"b2b"}}""",
    "/payment-options" to """{"response":{"IsOnlineEnabled":true,"PaymentEnabled":true,"PaymentCTAText":"Pay","ToPayObject":{"Amount":250.0},"PlaceOrderParams":{"Mode":"ONLINE"}}}""",
    "/place-order" to """{"response":{"PaymentGuid":41,"OnlineAmount":250.0}}""",
    "get_payment_methods_v3" to """{"response":{"sections":[{"section_title":"UPI","data":[{"upi":{"upi_id":3,"display_name":"UPI","status":1},"action":"select"}]}]}}""",
    "make_payment" to makePayment,
)

/** The requests sent from here on (path, checkout params header if any, body); [answer] answers first where it gives an answer, else the server as before. */
fun AppServer.recordBodies(answer: (RecordedRequest) -> MockResponse? = { null }): MutableList<String> {
    val sent = CopyOnWriteArrayList<String>()
    val answers = server.dispatcher
    server.dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            sent += listOfNotNull(request.path, request.getHeader("CheckoutParams"), request.body.readUtf8()).joinToString(" ")
            return answer(request) ?: answers.dispatch(request)
        }
    }
    return sent
}
