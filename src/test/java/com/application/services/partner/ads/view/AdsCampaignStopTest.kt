package com.application.services.partner.ads.view

import android.net.Uri
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class AdsCampaignStopTest {
    @get:Rule val api = AppServer()

    /** The ads' campaigns tab lists the outlet's campaigns; a campaign's details offer its stop button, which sends the stop with its context. */
    @Test
    fun stopsACampaign() {
        val answers = mapOf(
            "restaurant/get-details" to """{"id":"11","res_id":11,"name":"Test Kitchen"}""",
            "campaign_id=c-1" to """{"data":{"ads_id":"c-1","ads_header":{"title":"Lunch boost"},"action_button":{"text":"Stop campaign","click_action":{"type":"ad_campaign_details_update","ad_campaign_details_update":{"is_otp_flow_enabled":false,"action":"STOP","context_id":"ctx-1"}}}}}""",
            "campaign/track" to """{"data":{"ads_campaigns_data":[{"campaign_id":"c-1","res_id":11,"product":1,"campaign_header":{"title":"Lunch boost"}}],"has_more_ads":false}}""",
            "campaign/update" to """{"status":"success","message":"Stopped"}""",
        )
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return MockResponse().setBody(answers.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("res_id", "11")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://ads"), null)
        api.awaitMain { home.supportFragmentManager.findFragmentByTag("AdsDiyHomeFragment")?.view != null }
        val ads = home.supportFragmentManager.findFragmentByTag("AdsDiyHomeFragment") as AdsDiyHomeFragment
        api.awaitMain { ads.binding?.tabLayout?.tabCount == 2 }

        ads.binding!!.tabLayout.getTabAt(1)!!.select()
        val campaigns = { ads.childFragmentManager.fragments.filterIsInstance<AdsTrackingFragment>().firstOrNull()?.binding?.listView }
        api.awaitMain { (campaigns()?.childCount ?: 0) > 0 }
        campaigns()!!.getChildAt(0).findViewById<View>(R.id.mainCL)!!.performClick()
        val details = { home.supportFragmentManager.fragments.filterIsInstance<AdsCampaignDetailFragment>().firstOrNull()?.binding?.btn1 }
        api.awaitMain { details()?.text?.isNotEmpty() == true }
        details()!!.performClick()
        api.awaitMain { sent.any { "campaign/update" in it.path!! } }

        val stop = JSONObject(sent.single { "campaign/update" in it.path!! }.body.readUtf8())
        assertEquals("STOP c-1 ctx-1", "${stop.optString("action")} ${stop.getJSONArray("campaign_ids")[0]} ${stop.optString("context_id")}")
    }
}
