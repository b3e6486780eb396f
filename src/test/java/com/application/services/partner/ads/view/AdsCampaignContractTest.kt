package com.application.services.partner.ads.view

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class AdsCampaignContractTest {
    @get:Rule val api = AppServer()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The ads contract link (partnerapp://ads/terms-and-conditions) opens the contract screen, which shows the server's terms. */
    @Test
    fun showsTheAdsContract() {
        val paths = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("terms-and-conditions" in request.path!!.also { paths += it }) """{"data":{"campaign_contract_data":[{"id":"1","info":"Ads run for the days paid for"}]}}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://ads/terms-and-conditions"), null)
        val contract = { home.supportFragmentManager.fragments.filterIsInstance<AdsCampaignContractFragment>().firstOrNull()?.view }
        val shown = { contract()?.let { it.measure(800, 3000); it.layout(0, 0, 800, 3000); views(it) }?.any { it is TextView && it.text.toString() == "Ads run for the days paid for" } == true }
        api.awaitMain { shown() }

        assertTrue(paths.toString(), paths.any { it.endsWith("/merchant-app/ads/terms-and-conditions") })
        assertTrue(shown())
    }
}
