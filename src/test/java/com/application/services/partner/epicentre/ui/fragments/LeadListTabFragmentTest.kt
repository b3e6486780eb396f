package com.application.services.partner.epicentre.ui.fragments

import android.net.Uri
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class LeadListTabFragmentTest {
    @get:Rule val api = AppServer()

    /** The lead lists home (partnerapp://kam-leadlist-home) asks with the deeplink's params, shows its title, opens the selected tab's page and the other page loads its list. */
    @Test
    fun showsTheTitleAndTheSelectedTab() {
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if ("get-home-page" in path) asked += path
                return MockResponse().setBody(if ("get-home-page?city=5" in path) """{"title":"Lead lists",""" +
                    """"tabs":[{"id":"t0","title":{"text":"All"}},{"id":"t1","title":{"text":"Drives"},"is_selected":true}],"results":[]}""" else "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://kam-leadlist-home?city=5"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<LeadListTabFragment>().firstOrNull() }
        val page = { screen()?.childFragmentManager?.fragments?.any { it is LeadListFragment && it.arguments?.getString("tabId") == "t1" } == true }
        // the first tab's page loads its own list too
        api.awaitMain { page() && asked.size > 1 }

        assertTrue(asked.toString(), page() && asked.size > 1)
        assertEquals("Lead lists", screen()!!.binding!!.toolbar.title)
    }

    /** A tab the user picks stays shown when the screen comes back from the background (the tab listeners sat on another view). */
    @Test
    fun keepsThePickedTab() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("get-home-page" in request.path!!) """{"title":"Lead lists","tabs":[{"id":"t0","title":{"text":"All"}},""" +
                    """{"id":"t1","title":{"text":"Drives"},"is_selected":true}],"results":[]}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().handleDeepLink(Uri.parse("partnerapp://kam-leadlist-home"), null)
        val screen = { controller.get().supportFragmentManager.fragments.filterIsInstance<LeadListTabFragment>().firstOrNull() }
        api.awaitMain { screen()?.binding?.viewPager?.currentItem == 1 }
        screen()!!.binding!!.tabLayout.getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, screen()!!.binding!!.viewPager.currentItem)
    }
}
