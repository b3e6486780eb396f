package com.application.services.partner.ads.view

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class AdsCampaignStopTest {
    @get:Rule val api = AppServer()

    private val sent = CopyOnWriteArrayList<RecordedRequest>()

    /** Opens the ads' campaigns tab and the details of its campaign, which the server describes with [details]. */
    private fun openDetails(details: String): AdsCampaignDetailFragment {
        val answers = mapOf(
            "restaurant/get-details" to """{"id":"11","res_id":11,"name":"Test Kitchen"}""",
            "campaign_id=c-1" to """{"data":{"ads_id":"c-1","ads_header":{"title":"Lunch boost"},$details}}""",
            "campaign/track" to """{"data":{"ads_campaigns_data":[{"campaign_id":"c-1","res_id":11,"product":1,"campaign_header":{"title":"Lunch boost"}}],"has_more_ads":false}}""",
            "campaign/update" to """{"status":"success","message":"Stopped"}""",
        )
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
        val details = { home.supportFragmentManager.fragments.filterIsInstance<AdsCampaignDetailFragment>().firstOrNull() }
        api.awaitMain { details()?.viewModel?.campaignDetailsView?.value?.data != null }
        return details()!!
    }

    /** The ads' campaigns tab lists the outlet's campaigns; a campaign's details offer its stop button, which sends the stop with its context. */
    @Test
    fun stopsACampaign() {
        val details = openDetails(""""action_button":{"text":"Stop campaign","click_action":{"type":"ad_campaign_details_update","ad_campaign_details_update":{"is_otp_flow_enabled":false,"action":"STOP","context_id":"ctx-1"}}}""")
        api.awaitMain { details.binding?.btn1?.text?.isNotEmpty() == true }
        details.binding!!.btn1.performClick()
        api.awaitMain { sent.any { "campaign/update" in it.path!! } }

        val stop = JSONObject(sent.single { "campaign/update" in it.path!! }.body.readUtf8())
        assertEquals("STOP c-1 ctx-1", "${stop.optString("action")} ${stop.getJSONArray("campaign_ids")[0]} ${stop.optString("context_id")}")
    }

    /** A campaign's status button follows its link: the renewal link opens the campaign's renew billing. */
    @Test
    fun followsTheStatusButtonsLink() {
        val details = openDetails(""""ads_creation_notify":{"title":"Payment pending","status_buttons":[{"text":"Renew now","action":"REDIRECT",""" +
            """"deeplink":"partnerapp://ads/renewal-ad-billing-details?parent_campaign_id=7"}]}""")
        details.binding!!.rvAdsDetailList.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }.findViewById<View>(R.id.actionButton1)!!.performClick()
        api.awaitMain { sent.any { "ad-billing-details" in it.path!! } }

        assertTrue(sent.first { "ad-billing-details" in it.path!! }.path!!.contains("parent_campaign_id=7"))
    }

    /** A campaign's details show its performance: each metric the server reports, with its value. */
    @Test
    fun showsTheCampaignsPerformance() {
        val rows = openDetails(""""ads_performance":{"title":"Performance","show_tabs":false,"perf_detail_info":[{"metrics_name":"Visits","value":[{"title":"Menu visits","metrics_data":"1,204"}]}]}""")
            .binding!!.rvAdsDetailList.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

        assertTrue(texts(rows).toString(), texts(rows).containsAll(listOf("Performance", "Menu visits", "1,204")))
    }

    /** A campaign's trends offer their time filters; the picked one reloads the trends for its interval. */
    @Test
    fun reloadsTheTrendsForAPickedInterval() {
        val details = openDetails(""""ads_chart_trends":{"title":"Trends","data":[{"title":"Visits"}],"filter_data":[{"value":30,"displayText":"Last 30 days"}]}""")
        details.binding!!.rvAdsDetailList.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }.findViewById<View>(R.id.tvTimeInterval)!!.performClick()
        val sheet = { details.childFragmentManager.findFragmentByTag(ViewTrendsDialog.TAG) as ViewTrendsDialog? }
        api.awaitMain { (sheet()?.binding?.rgTrends?.childCount ?: 0) > 0 }
        sheet()!!.binding!!.rgTrends!!.getChildAt(0).performClick()
        api.awaitMain { sent.any { "get-ad-campaign-trends" in it.path!! } }

        assertTrue(sent.first { "get-ad-campaign-trends" in it.path!! }.path!!.contains("time_interval=30"))
    }

    /** A campaign's details offer its auto renewal switch; turning it on sends the campaign's renewal on. */
    @Test
    fun turnsTheCampaignsAutoRenewalOn() {
        val details = openDetails(""""ads_campaign_info":{"title":"Campaign info","is_expanded":true,"auto_renew":{"title":"Auto renew","is_checked":false,"is_enabled":true}}""")
        val switch = details.binding!!.rvAdsDetailList.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }.findViewById<View>(R.id.sdSwitch)!!
        switch.isPressed = true
        switch.performClick()
        api.awaitMain { sent.any { "update-auto-renew" in it.path!! } }

        assertEquals("campaign_id=c-1&should_auto_renew=1", sent.first { "update-auto-renew" in it.path!! }.body.readUtf8())
    }

    /** A campaign link whose product is not a number opens that campaign's details, without a product. */
    @Test
    fun opensACampaignLinkWhoseProductIsNotANumber() {
        val home = openDetails(""""note":"none"""").requireActivity() as TabbedMainActivity

        home.handleDeepLink(Uri.parse("partnerapp://ads/ad-list-detail?campaign_id=c-2&product=video"), null)
        val opened = { home.supportFragmentManager.fragments.filterIsInstance<AdsCampaignDetailFragment>().firstOrNull { it.getCampaignId() == "c-2" } }
        api.awaitMain { opened() != null }

        assertEquals(0, opened()!!.campaignProduct)
    }

    /** Pulling the campaigns to refresh, once the outlet has none left, clears the campaign listed before. */
    @Test
    fun aRefreshWithoutCampaignsClearsTheList() {
        val home = openDetails(""""note":"none"""").requireActivity() as TabbedMainActivity
        home.supportFragmentManager.popBackStackImmediate()
        val ads = home.supportFragmentManager.findFragmentByTag("AdsDiyHomeFragment") as AdsDiyHomeFragment
        val campaigns = ads.childFragmentManager.fragments.filterIsInstance<AdsTrackingFragment>().first().binding!!
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { sent += request }
                .setBody(if ("campaign/track" in request.path!!) """{"data":{"ads_campaigns_data":[],"has_more_ads":false}}""" else "{}")
        }

        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(campaigns.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        api.awaitMain { campaigns.listView.adapter!!.itemCount == 0 }

        assertEquals(0, campaigns.listView.adapter!!.itemCount)
    }
}
