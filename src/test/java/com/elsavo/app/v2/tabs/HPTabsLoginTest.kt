package com.elsavo.app.v2.tabs

import android.net.Uri
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.zomato.commons.network.NetworkPreferencesInterface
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

@RunWith(AppTestRunner::class)
class HPTabsLoginTest {
    @get:Rule val api = AppServer()
    @get:Rule val b2b = AppServer("hp_consumer_app") { url ->
        object : NetworkPreferencesInterface by ElsavoNetworkPreferences() {
            override fun getServer(): String = url
            override fun getServerWithoutVersion(): String = url
        }
    }

    /** An outlet that has given its consent is logged in to B2B and gets the B2B tabs that the server lists. */
    @Test
    fun loginOpensTheServersTabs() {
        val answers = mapOf(
            "restaurant/get-details" to """{"id":"11","res_id":11,"name":"Test Kitchen"}""",
            "restaurant/get-token" to """{"url":"https://b2b.example/start?token=tok-1","status":"success"}""",
            "/get-status" to """{"response":{"GetDataConsent":false}}""",
            "/login" to """{"OutletId":5}""",
            "/bottom-tabs" to """{"response":{"Tabs":[{"Title":"Shop","Action":{"ActionType":"HOME"}},{"Title":"My orders","Action":{"ActionType":"ORDER_HISTORY"}}]}}""",
        )
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.method + " " + request.path!!
                val body = answers.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}"
                return MockResponse().setHeader("Authorization", "hp-token").setBody(body)
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://elsavo"), null)
        val landing = { home.supportFragmentManager.fragments.filterIsInstance<HPLandingFragment>().firstOrNull() }
        val tabs = {
            landing()?.childFragmentManager?.findFragmentByTag("MerchantTCFragment")?.childFragmentManager?.fragments
                ?.filterIsInstance<HPTabsFragment>()?.firstOrNull()
        }
        api.awaitMain { (tabs()?.binding?.tabLayout?.tabCount ?: 0) == 2 }

        assertTrue(asked.toString(), asked.any { it.startsWith("POST /login?ResId=11") })
        val strip = tabs()!!.binding.tabLayout
        assertEquals(listOf("Shop", "My orders"), (0 until strip.tabCount).map { strip.getTabAt(it)!!.text.toString() })
        assertEquals(0, strip.selectedTabPosition)
    }
}
