package com.elsavo.app.v2.checkout

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.profile.HPProfileActivity
import com.elsavo.app.profilev2.HPProfileNameFragment
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.hpuikit.organism.popups.HPPincodePopup
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.popup.HPPincodePopupActivity
import com.elsavo.app.v2.popup.hppayment.HPPaymentActivity
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class HPCheckoutDeliveryDetailsActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /**
     * The cart of the B2B tab's account item, opened from its started intent, for the outlet that the server signs in
     * ([outlet]); the server answers by path ([answers] first) and the paths asked go to [asked].
     */
    private fun openCart(answers: Map<String, String>, asked: MutableList<String> = CopyOnWriteArrayList(),
            outlet: String = """{"id":5,"outletAddress":{"zipcode":"560001"}}"""): HPCartActivityV4 {
        val (_, started) = openAccountItem(api, """{"ActionType":"CART"}""", answers + mapOf(
            "sign-in-user" to """{"response":{"outlet":$outlet,"user":{"phoneNumber":"9876543210"}}}""",
            "/cart-v2" to """{"response":{"Standard":{"CheckoutParams":"cp-1"}}}"""), asked, signedIn = true)
        assertEquals(HPCartActivityV4::class.java.name, started?.component?.className)
        return Robolectric.buildActivity(HPCartActivityV4::class.java, started).setup().get()
    }

    /** [cart]'s checkout tapped once its cart is in. */
    private fun checkOut(cart: HPCartActivityV4) {
        api.awaitMain { cart.viewModel.interactor.cartSource == "cp-1" }
        cart.binding.checkoutView.findViewById<View>(R.id.cart_wrapper_cl)!!.performClick()
    }

    /** The latest toast's texts contain [text] (waited for). */
    private fun toastShows(text: String): Boolean {
        api.awaitMain { ShadowToast.getLatestToast()?.view?.let { text in texts(it) } == true }
        return ShadowToast.getLatestToast()?.view?.let { text in texts(it) } == true
    }

    /** An outlet without a delivery pincode is asked for one as its cart opens; a typed pincode is checked for its city, whose answer shows. */
    @Test
    fun cartAsksTheOutletsPincode() {
        val sent = CopyOnWriteArrayList<String>()
        val cart = openCart(mapOf("/pincode?" to """{"response":{"IsServiceable":"NOT_SERVICEABLE","Message":"No delivery to 560001 yet"}}"""),
            sent, """{"id":5,"outletAddress":{"cityId":3}}""")
        api.awaitMain { shadowOf(cart).peekNextStartedActivity() != null }
        val asked = shadowOf(cart).nextStartedActivity
        assertEquals(HPPincodePopupActivity::class.java.name, asked?.component?.className)
        val popup = Robolectric.buildActivity(HPPincodePopupActivity::class.java, asked).setup().get()
        val view = { popup.supportFragmentManager.findFragmentByTag(HPPincodePopup.TAG)?.view }
        api.awaitMain { view() != null }
        view()!!.findViewById<TextView>(R.id.pin_tiet).text = "560001"
        api.awaitMain { view()!!.findViewById<TextView>(R.id.pin_error_actv).text.toString() == "No delivery to 560001 yet" }

        assertTrue(sent.toString(), sent.any { "/pincode?" in it && "cityId=3" in it && "zipCode=560001" in it })
        assertEquals("No delivery to 560001 yet", view()!!.findViewById<TextView>(R.id.pin_error_actv).text.toString())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The cart asks for its delivery location, whose checkout CTA asks for the outlet's phone number first: the checkout opens the profile's phone number form. */
    @Test
    fun checkoutAsksForThePhoneNumberFirst() {
        val sent = CopyOnWriteArrayList<String>()
        val cart = openCart(mapOf("/cart-location" to """{"response":{"StandardCTA":{"Text":"Add phone","Action":{"ActionType":"ADD_PHONE_NUMBER",
            "ActionData":{"Endpoint":{"Endpoint":"update-phone","Method":"POST"},"Source":"cart"}}}}}"""), sent)
        api.awaitMain { cart.viewModel.interactor.checkoutCta != null }
        cart.binding.checkoutView.findViewById<View>(R.id.cart_wrapper_cl)!!.performClick()
        api.awaitMain { shadowOf(cart).peekNextStartedActivity() != null }

        assertTrue(sent.toString(), sent.any { "/cart-location" in it })
        val profile = shadowOf(cart).nextStartedActivity
        assertEquals(HPProfileActivity::class.java.name, profile?.component?.className)
        val form = Robolectric.buildActivity(HPProfileActivity::class.java, profile).setup().get()
        assertTrue(form.supportFragmentManager.fragments.any { it is HPProfileNameFragment })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The cart's payment due popup (its popup config) opens the payment of the due orders. */
    @Test
    fun cartPaymentDuePopupOpensThePayment() {
        val cart = openCart(mapOf("source=CART" to """{"response":{"PopupType":"PAYMENT_DUE_POPUP","PopupData":{"Orders":[{"OrderId":31,"Amount":250.0}],"DueString":"Rs 250 due"}}}"""))
        api.awaitMain { shadowOf(cart).peekNextStartedActivity() != null }

        val payment = shadowOf(cart).nextStartedActivity
        assertEquals(HPPaymentActivity::class.java.name, payment?.component?.className)
        val page = Robolectric.buildActivity(HPPaymentActivity::class.java, payment).setup().get()
        assertEquals(31, page.viewModel.interactor.paymentInfo?.orders?.single()?.orderId)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A checkout for which the outlet gets no payment options shows the generic error and opens nothing. */
    @Test
    fun checkoutWithoutPaymentOptionsShowsTheError() {
        val cart = openCart(mapOf("/checkout-items" to """{"response":{"Cart":{"CheckoutParams":"cp-1"}}}""", "/payment-options" to "{}"))
        checkOut(cart)

        assertTrue(toastShows("Something went wrong"))
        assertNull(shadowOf(cart).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A checkout that goes on to the delivery details leaves the cart without the full-screen loader over it. */
    @Test
    fun checkoutLeavesTheCartWithoutALoader() {
        val cart = openCart(mapOf("/checkout-items" to """{"response":{"Cart":{"CheckoutParams":"cp-1"}}}""", "/payment-options" to """{"response":{}}"""))
        checkOut(cart)
        api.awaitMain { shadowOf(cart).peekNextStartedActivity() != null }

        assertEquals(HPCheckoutDeliveryDetailsActivity::class.java.name, shadowOf(cart).nextStartedActivity?.component?.className)
        assertFalse(cart.progressDialog.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A delivery slot whose nudge tag comes without a background colour is listed with its tag (on the white fallback) as the delivery details open. */
    @Test
    fun slotNudgeWithoutItsColourIsListed() {
        val cart = openCart(mapOf("/payment-options" to """{"response":{}}""",
            "/checkout-items" to """{"response":{"Cart":{"CheckoutParams":"cp-1","DataV2":[{"Packages":[{"Id":1,"Delivery":{"Items":"2 items",""" +
                """"SlotData":{"TimeSlot":"Tomorrow, 9-11 AM","NudgeTag":{"Text":"Earliest slot","BgColor":""}}}}]}]}}}"""))
        checkOut(cart)
        api.awaitMain { shadowOf(cart).peekNextStartedActivity() != null }
        val delivery = Robolectric.buildActivity(HPCheckoutDeliveryDetailsActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
        api.awaitMain { "Earliest slot" in texts(delivery.window.decorView) }

        assertTrue(texts(delivery.window.decorView).toString(), "Earliest slot" in texts(delivery.window.decorView))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The checkout header's delivery option (its only one, so its last) is shown as the delivery details open. */
    @Test
    fun headersLastOptionIsShown() {
        val cart = openCart(mapOf("/payment-options" to """{"response":{}}""",
            "/checkout-items" to """{"response":{"Cart":{"CheckoutParams":"cp-1"},"Header":{"Data":[{"Text":{"text":"Deliver to Shop 5"}}]}}}"""))
        checkOut(cart)
        api.awaitMain { shadowOf(cart).peekNextStartedActivity() != null }
        val delivery = Robolectric.buildActivity(HPCheckoutDeliveryDetailsActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
        val option = { delivery.window.decorView.withText("Deliver to Shop 5") }
        api.awaitMain { option()?.isShown == true }

        assertTrue(option() != null && option()!!.isShown)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.withText(text: String): TextView? = (this as? TextView)?.takeIf { it.text.toString() == text }
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }

    /** A failed checkout step (the delivery details' proceed) shows the generic error and opens no payment page. */
    @Test
    fun failedCheckoutStepShowsTheError() {
        val cart = openCart(mapOf("/checkout-items" to """{"response":{"Cart":{"CheckoutParams":"cp-1"}}}""", "/payment-options" to """{"response":{}}"""))
        checkOut(cart)
        api.awaitMain { shadowOf(cart).peekNextStartedActivity() != null }
        api.recordBodies { MockResponse().setResponseCode(500).setBody("{}") }
        val delivery = Robolectric.buildActivity(HPCheckoutDeliveryDetailsActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
        val proceed = delivery.binding.deliveryDetailsView.findViewById<View>(R.id.cta_wrapper_cl)!!
        api.awaitMain { proceed.isEnabled }
        proceed.performClick()

        assertTrue(toastShows("Something went wrong"))
        assertNull(shadowOf(delivery).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The cart's issues, as its checkout's answer gives them, open the cart error screen for its result, which lists them. */
    @Test
    fun cartIssuesOpenTheCartErrorScreen() {
        val cart = openCart(mapOf("/payment-options" to """{"response":{}}""",
            "/checkout-items" to """{"response":{"Cart":{"CheckoutParams":"cp-1","CartIssues":[{"Product":{"Id":7},"IssueHeading":"Out of stock"}]}}}"""))
        checkOut(cart)
        api.awaitMain { shadowOf(cart).peekNextStartedActivity() != null }

        val opened = shadowOf(cart).nextStartedActivityForResult!!
        assertEquals(HPCartErrorActivityV2.CLASS_HASH, opened.requestCode)
        val error = Robolectric.buildActivity(HPCartErrorActivityV2::class.java, opened.intent).setup().get()
        assertEquals("Out of stock", error.viewModel.interactor.alternateSuggestions?.single()?.issueHeading)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The cart error screen that the cart's checkout opens for the cart's issues ([issues], as the checkout's answer gives them). */
    private fun openCartErrors(issues: String): HPCartErrorActivityV2 {
        val cart = openCart(mapOf("/payment-options" to """{"response":{}}""",
            "/checkout-items" to """{"response":{"Cart":{"CheckoutParams":"cp-1","CartIssues":$issues}}}"""))
        checkOut(cart)
        api.awaitMain { shadowOf(cart).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(HPCartErrorActivityV2::class.java, shadowOf(cart).nextStartedActivityForResult!!.intent).setup().get()
    }

    private fun View.stepper(): HPStepperView? = this as? HPStepperView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).stepper() } }

    /**
     * A cart issue whose product carries the server's tracking data (and whose popup action its action data) is listed on the
     * cart error screen, whose stepper puts it in the cart with that tracking data.
     */
    @Test
    fun cartIssueProductGoesToTheCartWithItsTrackingData() {
        val error = openCartErrors("""[{"Product":{"Id":7,"Name":"Rice","AvailableQty":5,"Quantity":{"CartQuantity":1},"TrackingData":{"Rail":"cart_issues"}},"IssueHeading":"Out of stock",""" +
            """"PopupAction":{"ActionType":"SEARCH_QUERY","ActionData":{"SearchQuery":"rice"}}}]""")
        val stepper = { error.window.decorView.stepper()?.takeIf { it.isShown } }
        api.awaitMain { stepper() != null }
        val sent = api.recordBodies { if (it.method == "PUT") MockResponse().setBody("""{"response":{"CombinedCartCount":2,"Product":{"Id":7,"Name":"Rice","Quantity":{"CartQuantity":2}}}}""") else null }
        stepper()!!.increment()
        api.awaitMain { sent.any { it.startsWith("/cart-v2") } }

        assertTrue(sent.toString(), sent.any { it.startsWith("/cart-v2") && "\"Quantity\":2" in it && "\"TrackingData\":{\"Rail\":\"cart_issues\"}" in it })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Quick taps on a cart issue's stepper send one cart update, of the last quantity; when it fails, the screen's accept and remove take taps again. */
    @Test
    fun cartIssueStepperTapsSendOneUpdateWhoseFailureFreesTheButtons() {
        val error = openCartErrors("""[{"Product":{"Id":7,"Name":"Rice","AvailableQty":5},"IssueHeading":"Out of stock"}]""")
        val stepper = { error.window.decorView.stepper()?.takeIf { it.isShown } }
        api.awaitMain { stepper() != null }
        val accept = error.binding.acceptItemView.findViewById<View>(R.id.action_area)
        val remove = error.binding.removeItemView.getChildAt(0)
        val sent = api.recordBodies { if (it.method == "PUT") MockResponse().setResponseCode(500).setBody("{}") else null }
        // Each tap is taken in before the next, as taps a moment apart are.
        repeat(3) { stepper()!!.increment(); shadowOf(Looper.getMainLooper()).idle() }
        api.awaitMain { sent.any { it.startsWith("/cart-v2") } && accept.isEnabled && remove.isEnabled }

        assertEquals(sent.toString(), 1, sent.count { it.startsWith("/cart-v2") })
        assertTrue(sent.toString(), sent.any { it.startsWith("/cart-v2") && "\"Quantity\":3" in it })
        assertTrue(accept.isEnabled && remove.isEnabled)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
