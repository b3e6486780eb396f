package com.elsavo.app.v2.productdetailsv2

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.carterror.addonList
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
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
class HPProductDetailsV2ActivityTest {
    @get:Rule val api = AppServer("hp_consumer_app") { url ->
        WApplication.appInstance = RuntimeEnvironment.getApplication()
        WApplication.sharedPreferences.edit().putString("network_info", """{"base_url":"$url"}""").commit()
        MerchantApp.initElsaVo()
        ElsavoNetworkPreferences()
    }

    /** A product of the cart's error screen opens that product's page. */
    @Test
    fun cartErrorProductOpensItsPage() {
        api.reply("{}")
        val data = """{"intent_error_products":[{"Product":{"Id":7,"Name":"Rice"},"IsEnabledForOpenPdpPage":true}],"intent_product_source_key":"cart"}"""
        val errors = Robolectric.buildActivity(HPCartErrorActivityV2::class.java,
            android.content.Intent().putExtra("KEY_ACTION_DATA", data)).setup().get()
        val list = errors.binding.addonList
        api.awaitMain { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val page = shadowOf(errors).nextStartedActivity
        assertEquals(HPProductDetailsV2Activity::class.java.name, page?.component?.className)
        assertEquals("""{"ProductId":7,"Source":"cart"}""", page.getStringExtra("KEY_ACTION_DATA"))
    }

    /** The product page shows the product asked for, and its add button puts the product in the cart. */
    @Test
    fun addPutsTheProductInTheCart() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request.method + " " + request.path + " " + request.body.readUtf8() }
                .setBody("""{"response":{"Product":{"Id":7,"Name":"Rice","Quantity":{"CartQuantity":${if (request.method == "GET") 0 else 1}}}}}""")
        }
        val page = Robolectric.buildActivity(HPProductDetailsV2Activity::class.java,
            android.content.Intent().putExtra("KEY_ACTION_DATA", """{"ProductId":7,"Source":"cart"}""")).setup().get()
        val add = { page.supportFragmentManager.fragments.filterIsInstance<HPProductDetailsV2Fragment>().first().binding.addToCartView }
        api.awaitMain { add().counterUpdate != null }
        add().findViewById<android.view.View>(R.id.ideal_state_cl).performClick()
        api.awaitMain { sent.any { it.startsWith("PUT /cart-v2") } }

        assertTrue(sent.toString(), sent.any { it.startsWith("PUT /cart-v2") && it.contains("\"ProductId\":7") && it.contains("\"Quantity\":1") })
    }
}
