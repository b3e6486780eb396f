package com.application.services.partner.ads.view

import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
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
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class AdsHistoryFragmentTest {
    @get:Rule val api = AppServer()

    /** The campaigns tab's history link opens the ads history, which lists the outlet's past campaigns. */
    @Test
    fun showsThePastCampaigns() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.path!!
                val title = if ("history=1" in request.path!!) "Diwali boost" else "Lunch boost"
                return MockResponse().setBody(
                    if ("campaign/track" in request.path!!) """{"data":{"ads_campaigns_data":[{"campaign_id":"c-1","res_id":11,"campaign_header":{"title":"$title"}}],"has_more_ads":false}}"""
                    else """{"id":"11","res_id":11,"name":"Test Kitchen"}"""
                )
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("res_id", "11")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://ads"), null)
        api.awaitMain { (home.supportFragmentManager.findFragmentByTag("AdsDiyHomeFragment") as AdsDiyHomeFragment?)?.binding?.tabLayout?.tabCount == 2 }
        val ads = home.supportFragmentManager.findFragmentByTag("AdsDiyHomeFragment") as AdsDiyHomeFragment

        ads.binding!!.tabLayout.getTabAt(1)!!.select()
        val campaigns = { ads.childFragmentManager.fragments.filterIsInstance<AdsTrackingFragment>().firstOrNull()?.binding?.listView }
        api.awaitMain { (campaigns()?.childCount ?: 0) > 1 }
        val link = campaigns()!!.getChildAt(1) as TextView
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<AdsHistoryFragment>().firstOrNull()?.binding?.list }
        api.awaitMain { (rows()?.childCount ?: 0) > 0 }

        assertEquals("Diwali boost", rows()!!.getChildAt(0).findViewById<TextView>(R.id.adsTitle)!!.text.toString())
        assertEquals(1, asked.count { "history=1" in it })
    }

    /** The ads home's menu opens the FAQ page; when the FAQs fail to load, its error view's retry loads them again. */
    @Test
    fun retriesTheFaqs() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request.path!! }
                .setResponseCode(if ("ads/faq" in request.path!! && asked.count { "ads/faq" in it } == 1) 500 else 200).setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("res_id", "11")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://ads"), null)
        val ads = { home.supportFragmentManager.findFragmentByTag("AdsDiyHomeFragment") as AdsDiyHomeFragment? }
        api.awaitMain { ads()?.binding != null }
        ads()!!.binding!!.ivOverflow.performClick()
        ads()!!.popupMenu!!.menu.performIdentifierAction(com.application.services.partner.zmfeaturepromos.R.id.menuItemFaq, 0)
        val error = { home.supportFragmentManager.fragments.filterIsInstance<AdsFAQFragment>().firstOrNull()?.binding?.ncv }
        api.awaitMain { error()?.visibility == View.VISIBLE }
        error()!!.actionButton.performClick()
        api.awaitMain { error()?.visibility == View.GONE }

        assertEquals(2, asked.count { "ads/faq" in it })
    }
}
