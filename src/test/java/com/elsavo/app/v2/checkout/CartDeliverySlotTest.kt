package com.elsavo.app.v2.checkout

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.popup.changedeliveryslot.HPChangeDeliverySlotBottomSheet
import com.zomato.commons.network.NetworkPreferencesInterface
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class CartDeliverySlotTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /**
     * The B2B tab's cart whose checkout answers that its delivery slot is gone: the slot sheet lists the server's
     * slots, the one picked goes with the cart's checkout, and its answer takes the checkout on to the delivery details.
     */
    @Test
    fun slotPickedAfterASlotErrorTakesTheCheckoutOn() {
        val (_, started) = openAccountItem(api, """{"ActionType":"CART"}""", mapOf(
            "sign-in-user" to """{"response":{"outlet":{"id":5,"outletAddress":{"zipcode":"560001"}},"user":{"phoneNumber":"9876543210"}}}""",
            "/cart-v2" to """{"response":{"Standard":{"CheckoutParams":"cp-1"}}}""",
            "/payment-options" to """{"response":{}}""",
            "/v2/delivery/slots" to """{"response":{"deliveryTimeSlotsV2":[{"Id":4,"TimeSlot":"9 - 11 AM"}]}}""",
            "/v2/checkout/delivery-slot" to """{"response":{"Cart":{"CheckoutParams":"cp-1"}}}"""), signedIn = true)
        val cart = Robolectric.buildActivity(HPCartActivityV4::class.java, started).setup().get()
        api.awaitMain { cart.viewModel.interactor.cartSource == "cp-1" }
        val sent = api.recordBodies { if (it.path!!.startsWith("/checkout-items")) MockResponse().setResponseCode(400).setBody("""{"error":{"Message":"SLOT_ERROR"}}""") else null }
        cart.binding.checkoutView.findViewById<View>(R.id.cart_wrapper_cl)!!.performClick()
        val sheet = { cart.supportFragmentManager.findFragmentByTag("CHANGE_DELIVERY_SLOT") as HPChangeDeliverySlotBottomSheet? }
        fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }
        api.awaitMain { sheet()?.view?.find { it is RadioButton } != null }
        sheet()!!.requireView().find { it is RadioButton }!!.performClick()
        api.awaitMain { sheet()!!.viewModel.ctaEnabled.value == true }
        sheet()!!.requireView().findViewById<View>(R.id.cta_mb).performClick()
        // The screens the cart started so far, up to the delivery details.
        var delivery: android.content.Intent? = null
        api.awaitMain { delivery = generateSequence { shadowOf(cart).nextStartedActivity }
            .firstOrNull { it.component?.className == HPCheckoutDeliveryDetailsActivity::class.java.name }; delivery != null }

        assertTrue(sent.toString(), sent.any { it.startsWith("/v2/checkout/delivery-slot") && "\"DeliverySlotId\":4" in it && "cp-1" in it })
        assertEquals(HPCheckoutDeliveryDetailsActivity::class.java.name, delivery?.component?.className)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
