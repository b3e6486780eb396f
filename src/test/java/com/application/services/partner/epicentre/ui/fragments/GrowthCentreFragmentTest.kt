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
class GrowthCentreFragmentTest {
    @get:Rule val api = AppServer()

    /** The growth centre (partnerapp://growth-centre) asks with the deeplink's params, shows its title and opens the selected tab's page. */
    @Test
    fun showsTheTitleAndTheSelectedTab() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("get-growth-centre-data?city=5" in request.path!!) """{"title":"Growth centre",""" +
                    """"tabs":[{"id":"t1","title":{"text":"Outlets"},"is_selected":true}],"results":[]}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://growth-centre?city=5"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<GrowthCentreFragment>().firstOrNull() }
        val page = { screen()?.childFragmentManager?.fragments?.any { it is GrowthCentreGovCmFragment } == true }
        api.awaitMain { page() }

        assertTrue(page())
        assertEquals("Growth centre", screen()!!.binding!!.toolbar.title)
    }

    /** A tab the user picks stays shown when the screen comes back from the background (the tab listener sat on another view). */
    @Test
    fun keepsThePickedTab() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("get-growth-centre-data" in request.path!!) """{"title":"Growth centre","tabs":[{"id":"t0","title":{"text":"Outlets"}},""" +
                    """{"id":"t1","title":{"text":"Cities"},"is_selected":true}],"results":[]}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().handleDeepLink(Uri.parse("partnerapp://growth-centre"), null)
        val screen = { controller.get().supportFragmentManager.fragments.filterIsInstance<GrowthCentreFragment>().firstOrNull() }
        api.awaitMain { screen()?.binding?.viewPager?.currentItem == 1 }
        screen()!!.binding!!.tabLayout.getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, screen()!!.binding!!.viewPager.currentItem)
    }
}
