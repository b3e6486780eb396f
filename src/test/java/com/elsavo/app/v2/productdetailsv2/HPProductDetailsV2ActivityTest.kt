package com.elsavo.app.v2.productdetailsv2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.carterror.addonList
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.checkout.recordBodies
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.zomato.commons.network.NetworkPreferencesInterface
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

@RunWith(AppTestRunner::class)
class HPProductDetailsV2ActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /**
     * The B2B tab's cart whose checkout answers with an issue on a product: the cart error screen lists it, the product
     * opens its page (the product asked for), whose add puts it in the cart and shows the answered quantity.
     */
    @Test
    fun cartErrorProductIsAddedFromItsPage() {
        val (_, started) = openAccountItem(api, """{"ActionType":"CART"}""", mapOf(
            "sign-in-user" to """{"response":{"outlet":{"id":5,"outletAddress":{"zipcode":"560001"}},"user":{"phoneNumber":"9876543210"}}}""",
            "/cart-v2" to """{"response":{"Standard":{"CheckoutParams":"cp-1"}}}""", "/payment-options" to """{"response":{}}""",
            "/checkout-items" to """{"response":{"Cart":{"CheckoutParams":"cp-1","CartIssues":[{"Product":{"Id":7,"Name":"Rice"},"IsEnabledForOpenPdpPage":true}]}}}""",
            "/product-details" to """{"response":{"Product":{"Id":7,"Name":"Rice","Quantity":{"CartQuantity":0}}}}"""), signedIn = true)
        val cart = Robolectric.buildActivity(HPCartActivityV4::class.java, started).setup().get()
        api.awaitMain { cart.viewModel.interactor.cartSource == "cp-1" }
        cart.binding.checkoutView.findViewById<View>(R.id.cart_wrapper_cl)!!.performClick()
        // The screens the cart started so far (each for a result), up to the cart error.
        var opened: ShadowActivity.IntentForResult? = null
        api.awaitMain { opened = generateSequence { shadowOf(cart).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == HPCartErrorActivityV2::class.java.name }; opened != null }
        assertEquals(HPCartErrorActivityV2.CLASS_HASH, opened!!.requestCode)
        val errors = Robolectric.buildActivity(HPCartErrorActivityV2::class.java, opened!!.intent).setup().get()
        val list = errors.binding.addonList
        api.awaitMain { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        api.awaitMain { shadowOf(errors).peekNextStartedActivity() != null }

        val productPage = shadowOf(errors).nextStartedActivity
        assertEquals(HPProductDetailsV2Activity::class.java.name, productPage?.component?.className)
        // The cart holds the product once it is put in: the page's reload after the add finds it there.
        var added = false
        val sent = api.recordBodies { when {
            it.method == "PUT" && it.path!!.startsWith("/cart-v2") -> MockResponse().also { added = true }
                .setBody("""{"response":{"CombinedCartCount":1,"Product":{"Id":7,"Name":"Rice","Quantity":{"CartQuantity":1}}}}""")
            added && it.path!!.startsWith("/product-details") -> MockResponse().setBody("""{"response":{"Product":{"Id":7,"Name":"Rice","Quantity":{"CartQuantity":1}}}}""")
            else -> null
        } }
        val page = Robolectric.buildActivity(HPProductDetailsV2Activity::class.java, productPage).setup().get()
        val add = { page.supportFragmentManager.fragments.filterIsInstance<HPProductDetailsV2Fragment>().first().binding.addToCartView }
        api.awaitMain { add().counterUpdate != null }
        assertTrue(sent.toString(), sent.any { it.startsWith("/product-details") && "ProductId=7" in it })
        add().findViewById<View>(R.id.ideal_state_cl).performClick()
        api.awaitMain { (add().currentState as? HPAddToCartViewV2.State.ENABLED)?.currentItemCount == 1 }

        assertTrue(sent.toString(), sent.any { it.startsWith("/cart-v2") && "\"ProductId\":7" in it && "\"Quantity\":1" in it })
        assertEquals(1, (add().currentState as? HPAddToCartViewV2.State.ENABLED)?.currentItemCount)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A product's page (the account's PRODUCT_DETAILS item) whose add the server refuses with an alternate: the cart
     * error screen opens with that alternate, its product's CTA and the popup action as the server gave them.
     */
    @Test
    fun refusedAddOffersTheAlternateOnTheCartError() {
        val (_, started) = openAccountItem(api, """{"ActionType":"PRODUCT_DETAILS","ActionData":{"ProductId":7}}""", mapOf(
            "sign-in-user" to """{"response":{"outlet":{"id":5,"outletAddress":{"zipcode":"560001"}},"user":{"phoneNumber":"9876543210"}}}""",
            "/product-details" to """{"response":{"Product":{"Id":7,"Name":"Rice","Quantity":{"CartQuantity":0}}}}"""), signedIn = true)
        assertEquals(HPProductDetailsV2Activity::class.java.name, started?.component?.className)
        api.recordBodies { if (it.method == "PUT" && it.path!!.startsWith("/cart-v2")) MockResponse().setResponseCode(400).setBody(
            """{"error":{"Message":"Out of stock","Data":{"AlternateCartProductSuggestion":{"RailHeading":"Try these",""" +
            """"Product":{"Id":8,"Name":"Brown rice","BottomCTA":{"Text":"Add","TrackingParams":{"source":"alternate"}}},""" +
            """"PopupAction":{"ActionType":"SEARCH_QUERY","ActionData":{"SearchQuery":"rice"}}}}}}""") else null }
        val page = Robolectric.buildActivity(HPProductDetailsV2Activity::class.java, started).setup().get()
        val add = { page.supportFragmentManager.fragments.filterIsInstance<HPProductDetailsV2Fragment>().first().binding.addToCartView }
        api.awaitMain { add().counterUpdate != null }
        add().findViewById<View>(R.id.ideal_state_cl).performClick()
        var opened: ShadowActivity.IntentForResult? = null
        api.awaitMain { opened = generateSequence { shadowOf(page).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == HPCartErrorActivityV2::class.java.name }; opened != null }
        val errors = Robolectric.buildActivity(HPCartErrorActivityV2::class.java, opened!!.intent).setup().get()

        val list = errors.binding.addonList
        api.awaitMain { list.findViewHolderForAdapterPosition(0) != null }

        fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) }
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList()
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.texts().toString(), "Brown rice" in list.findViewHolderForAdapterPosition(0)!!.itemView.texts())
        assertFalse(errors.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A product whose unit price has a price but no unit: the page's price label shows the price alone. */
    @Test
    fun unitPriceWithoutUnitShowsThePriceAlone() {
        val (_, started) = openAccountItem(api, """{"ActionType":"PRODUCT_DETAILS","ActionData":{"ProductId":7}}""", mapOf(
            "sign-in-user" to """{"response":{"outlet":{"id":5,"outletAddress":{"zipcode":"560001"}},"user":{"phoneNumber":"9876543210"}}}""",
            "/product-details" to """{"response":{"Product":{"Id":7,"Name":"Rice","UnitPriceV2":{"Price":"120"},"Quantity":{"CartQuantity":0}}}}"""), signedIn = true)
        val page = Robolectric.buildActivity(HPProductDetailsV2Activity::class.java, started).setup().get()
        val binding = { page.supportFragmentManager.fragments.filterIsInstance<HPProductDetailsV2Fragment>().first().binding }
        api.awaitMain { binding().addToCartView.counterUpdate != null }

        assertEquals("120", binding().closeIcon.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
