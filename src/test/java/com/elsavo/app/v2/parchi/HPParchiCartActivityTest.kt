package com.elsavo.app.v2.parchi

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.elsavo.app.v2.navigationview.openAccountItem
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class HPParchiCartActivityTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** The photo list's cart (SMART_LIST) opens the cart of the list's products, asked for with the list's postback params; it shows the server's heading. */
    @Test
    fun smartListItemOpensThePhotoListCart() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"SMART_LIST","ActionData":{"PostbackParams":"list-42"}}""",
            mapOf("/smart-list-cart" to """{"response":{"Heading":{"text":"12 products found in your list"},"Sections":[]}}"""), asked)
        assertEquals(HPParchiCartActivity::class.java.name, started?.component?.className)

        val cart = Robolectric.buildActivity(HPParchiCartActivity::class.java, started).setup().get()
        api.awaitMain { cart.binding.subtitleText.text.isNotEmpty() }
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /smart-list-cart?postbackParams=list-42") })
        assertEquals("12 products found in your list", cart.binding.subtitleText.text.toString())
    }
}
