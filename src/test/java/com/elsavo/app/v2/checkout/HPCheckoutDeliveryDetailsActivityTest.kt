package com.elsavo.app.v2.checkout

import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.listing.HPListingActivityV2
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.listing.ListingClickListener
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.notification.utilities.RedirectionController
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
class HPCheckoutDeliveryDetailsActivityTest {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /**
     * The catalogue's cart button opens the cart; the cart's checkout opens the delivery details, whose
     * proceed button asks for the step's popup and, with none, opens the payment page for the cart's checkout.
     */
    @Test
    fun cartCheckoutReachesThePaymentPage() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request.path!!
                return MockResponse().setBody("{}")
            }
        }
        val catalogue = Robolectric.buildActivity(HPListingActivityV2::class.java).setup().get()
        val listing = catalogue.supportFragmentManager.fragments.filterIsInstance<HPListingFragment>().first()
        ListingClickListener(listing, 1).onClick(null)
        val cart = Robolectric.buildActivity(HPCartActivityV4::class.java, shadowOf(catalogue).nextStartedActivity).setup().get()

        // As the cart's checkout hands on its checkout response (proceedToCheckoutCoroutine).
        cart.viewModel.navigationLiveData.value = RedirectionController.RedirectionRequest(
            "CHECKOUT_DELIVERY_DETAILS",
            """{"intent_checkout_response":{"Cart":{"CheckoutParams":"cp-1"}}}""",
            arrayOf("cart", null, null)
        )
        val delivery = Robolectric.buildActivity(HPCheckoutDeliveryDetailsActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
        val proceed = delivery.binding.deliveryDetailsView.findViewById<View>(R.id.cta_wrapper_cl)!!
        api.awaitMain { proceed.isEnabled }
        proceed.performClick()
        api.awaitMain { shadowOf(delivery).peekNextStartedActivity() != null }

        val payment = shadowOf(delivery).nextStartedActivity
        assertEquals(HpCheckoutPaymentActivity::class.java.name, payment.component?.className)
        assertEquals("cp-1", payment.getStringExtra("intent_hp_checkout_params"))
        assertTrue(sent.toString(), sent.any { "source=CHECKOUT_PAYMENT" in it && "checkoutParams=cp-1" in it })
    }
}
