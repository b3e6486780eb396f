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
import com.elsavo.app.profile.HPProfileActivity
import com.elsavo.app.profilev2.HPProfileNameFragment
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.listing.HPListingActivityV2
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.listing.ListingClickListener
import com.elsavo.app.hpuikit.organism.popups.HPPincodePopup
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.popup.HPPincodePopupActivity
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.popup.hppayment.HPPaymentActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class HPCheckoutDeliveryDetailsActivityTest {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /** The signed-in outlet (with its delivery pincode, so that its cart does not ask for one). */
    @Before
    fun signIn() {
        SignedInUserCache.signedInUserResponse = GsonHolder.getInstance().fromJson("""{"outlet":{"id":7,"outletAddress":{"zipcode":"560001"}}}""", SignedInUserResponse::class.java)
    }

    /** An outlet without a delivery pincode is asked for one as its cart opens; a typed pincode is checked for its city. */
    @Test
    fun cartAsksTheOutletsPincode() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}").also { sent += request.path!! }
        }
        SignedInUserCache.signedInUserResponse = GsonHolder.getInstance().fromJson("""{"outlet":{"id":7,"outletAddress":{"cityId":3}}}""", SignedInUserResponse::class.java)
        val cart = Robolectric.buildActivity(HPCartActivityV4::class.java).setup().get()
        val asked = shadowOf(cart).nextStartedActivity
        assertEquals(HPPincodePopupActivity::class.java.name, asked?.component?.className)
        val popup = Robolectric.buildActivity(HPPincodePopupActivity::class.java, asked).setup().get()
        api.awaitMain { popup.supportFragmentManager.findFragmentByTag(HPPincodePopup.TAG)?.view != null }
        popup.supportFragmentManager.findFragmentByTag(HPPincodePopup.TAG)!!.requireView().findViewById<TextView>(R.id.pin_tiet).text = "560001"
        api.awaitMain { sent.any { it.startsWith("/pincode?") } }

        assertTrue(sent.toString(), sent.any { it.startsWith("/pincode?") && "cityId=3" in it && "zipCode=560001" in it })
    }

    /** A cart whose checkout asks for the outlet's phone number first opens the profile's phone number form. */
    @Test
    fun checkoutAsksForThePhoneNumberFirst() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request.path!! }.setBody(
                if (request.path!!.startsWith("/cart-location")) """{"response":{"StandardCTA":{"Text":"Add phone","Action":{"ActionType":"ADD_PHONE_NUMBER",
                    "ActionData":{"Endpoint":{"Endpoint":"update-phone","Method":"POST"},"Source":"cart"}}}}}""" else "{}")
        }
        val cart = Robolectric.buildActivity(HPCartActivityV4::class.java).setup().get()
        api.awaitMain { cart.viewModel.interactor.checkoutCta != null }
        cart.binding.checkoutView.findViewById<View>(R.id.cart_wrapper_cl)!!.performClick()
        api.awaitMain { shadowOf(cart).peekNextStartedActivity() != null }

        val profile = shadowOf(cart).nextStartedActivity
        assertEquals(HPProfileActivity::class.java.name, profile?.component?.className)
        val form = Robolectric.buildActivity(HPProfileActivity::class.java, profile).setup().get()
        assertTrue(form.supportFragmentManager.fragments.any { it is HPProfileNameFragment })
    }

    /** The cart's payment due popup opens the payment of the due orders. */
    @Test
    fun cartPaymentDuePopupOpensThePayment() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if (!request.path!!.startsWith("/popup-config")) "{}"
                else """{"response":{"PopupType":"PAYMENT_DUE_POPUP","PopupData":{"Orders":[{"OrderId":31,"Amount":250.0}],"DueString":"Rs 250 due"}}}""")
        }
        val cart = Robolectric.buildActivity(HPCartActivityV4::class.java).setup().get()
        api.awaitMain { shadowOf(cart).peekNextStartedActivity() != null }

        val payment = shadowOf(cart).nextStartedActivity
        assertEquals(HPPaymentActivity::class.java.name, payment?.component?.className)
        val page = Robolectric.buildActivity(HPPaymentActivity::class.java, payment).setup().get()
        assertEquals(31, page.viewModel.interactor.paymentInfo?.orders?.single()?.orderId)
    }

    /** The cart asks the module's own server for its delivery location. */
    @Test
    fun cartAsksForItsLocation() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}").also { sent += request.path!! }
        }
        Robolectric.buildActivity(HPCartActivityV4::class.java).setup()
        api.awaitMain { sent.any { it.startsWith("/cart-location") } }

        assertTrue(sent.toString(), sent.any { it.startsWith("/cart-location") })
    }

    /** A checkout for which the outlet gets no payment options shows the generic error and opens nothing. */
    @Test
    fun checkoutWithoutPaymentOptionsShowsTheError() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request.path!! }.setBody(
                if ("payment-options" in request.path!! || "popup-config" in request.path!!) "{}" else """{"response":{"Standard":{"CheckoutParams":"cp-1"},"Cart":{"CheckoutParams":"cp-1"}}}"""
            )
        }
        WApplication.appInstance.getSharedPreferences("WotuSharedPreference", 0).edit().putString("signedInUserResponse", """{"outlet":{"id":7}}""").commit()
        val cart = Robolectric.buildActivity(HPCartActivityV4::class.java).setup().get()
        api.awaitMain { cart.viewModel.interactor.cartSource == "cp-1" }
        cart.binding.checkoutView.findViewById<View>(R.id.cart_wrapper_cl)!!.performClick()
        api.awaitMain { ShadowToast.getLatestToast() != null }

        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains("Something went wrong"))
        assertNull(shadowOf(cart).nextStartedActivity)
    }

    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }

    /** A failed checkout step shows the generic error and opens no payment page. */
    @Test
    fun failedCheckoutStepShowsTheError() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500).setBody("{}")
        }
        val delivery = Robolectric.buildActivity(
            HPCheckoutDeliveryDetailsActivity::class.java,
            Intent().putExtra("intent_checkout_response", """{"Cart":{"CheckoutParams":"cp-1"}}""")
        ).setup().get()
        val proceed = delivery.binding.deliveryDetailsView.findViewById<View>(R.id.cta_wrapper_cl)!!
        api.awaitMain { proceed.isEnabled }
        proceed.performClick()
        api.awaitMain { ShadowToast.getLatestToast() != null }

        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains("Something went wrong"))
        assertNull(shadowOf(delivery).nextStartedActivity)
    }

    /** The cart's issues (as its checkout hands them on) open the cart error screen for its result, which lists them. */
    @Test
    fun cartIssuesOpenTheCartErrorScreen() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        val cart = Robolectric.buildActivity(HPCartActivityV4::class.java).setup().get()
        cart.viewModel.redirectionLiveData.value = RedirectionController.RedirectionRequest(
            "CART_ERROR",
            """{"intent_error_products":[{"Product":{"Id":7},"IssueHeading":"Out of stock"}],"intent_product_source_key":"MODAL_CART","isOpeningCartPageError":true}""",
            arrayOf<Any>("cart")
        )
        val opened = shadowOf(cart).nextStartedActivityForResult!!
        assertEquals(HPCartErrorActivityV2.CLASS_HASH, opened.requestCode)
        val error = Robolectric.buildActivity(HPCartErrorActivityV2::class.java, opened.intent).setup().get()
        assertEquals("Out of stock", error.viewModel.interactor.alternateSuggestions?.single()?.issueHeading)
    }
}
