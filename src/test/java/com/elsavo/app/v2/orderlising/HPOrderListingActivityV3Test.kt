package com.elsavo.app.v2.orderlising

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
class HPOrderListingActivityV3Test {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** The account tab's orders item (ORDER_HISTORY, outside the tabs' own tab) opens the orders list, which asks for the outlet's orders and shows them. */
    @Test
    fun accountOrdersItemOpensTheOrders() {
        val asked = CopyOnWriteArrayList<String>()
        val (_, started) = openAccountItem(api, """{"ActionType":"ORDER_HISTORY"}""", mapOf(
            "/orders" to """{"response":{"ListOfOrderDetail":[{"OrderId":31,"OrderNo":"HP-31"}]}}""",
            "/payment-options" to """{"response":{}}"""), asked, signedIn = true)
        assertEquals(HPOrderListingActivityV3::class.java.name, started?.component?.className)

        val orders = Robolectric.buildActivity(HPOrderListingActivityV3::class.java, started).setup().get()
        val fragment = { orders.supportFragmentManager.fragments.filterIsInstance<HPOrderListingFragment>().firstOrNull()?.takeIf { it.view != null } }
        api.awaitMain { asked.any { it.contains(" /orders") } && fragment()?.binding?.secondaryList?.findViewHolderForAdapterPosition(0) != null }
        assertTrue(asked.toString(), asked.any { it.contains(" /orders") })
        assertEquals(1, fragment()!!.binding.secondaryList.adapter!!.itemCount)
    }
}
