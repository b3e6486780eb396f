package com.application.services.partner.base

import android.net.Uri
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class GrowthHomeFragmentTest {
    @get:Rule val api = AppServer()

    /** The growth link opens the growth home, which shows the growth cards the server sends. */
    @Test
    fun showsTheServersGrowthCards() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("growth/home" in request.path!!) """{"snippets":[{"type":"growth_card","data":{"main_body":{"title":"Run ads","type":1}}}]}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://growth"), null)
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<GrowthHomeFragment>().firstOrNull()?.layoutBinding?.rvCampaigns
            ?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) } }
        api.awaitMain { (rows()?.childCount ?: 0) > 0 }

        assertEquals("Run ads", rows()?.getChildAt(0)?.findViewById<TextView>(R.id.growthCardTitle)?.text?.toString())
    }
}
