package com.application.services.partner.base

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.base.approval.home.GrowthApprovalHomeFragment
import com.application.services.partner.base.approval.pending.GrowthApprovalFragment
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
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

    /** The growth approval link lists the offers waiting for approval; an offer's approve button sends its approval. */
    @Test
    fun approvesAPendingOffer() {
        val sent = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().also { sent += request }.setBody(
                if ("approval/pending" in request.path!!) """{"data":{"growthApprovalPendingList":[{"id":"o-1","resId":"11","title":"20% off",""" +
                    """"buttons":[{"text":"Approve","action_type":"approve"}]}]}}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://growth/approval"), null)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<GrowthApprovalHomeFragment>().firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<GrowthApprovalFragment>()?.firstOrNull()?.binding?.rvApproval?.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) } }
        api.awaitMain { list()?.let { find(it, "Approve") } != null }
        find(list()!!, "Approve")!!.performClick()
        api.awaitMain { sent.any { "approval/action" in it.path!! } }

        val approval = JSONObject(sent.single { "approval/action" in it.path!! }.body.readUtf8())
        assertEquals("approve offers o-1", "${approval.get("action")} ${approval.get("type")} ${approval.getJSONArray("selected_ids").getJSONObject(0).get("id")}")
    }

    /** The growth approval link for ads opens the approval screen on its ads tab. */
    @Test
    fun opensTheAdsApprovalTab() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://growth/approval?type=ads"), null)
        val pager = { home.supportFragmentManager.fragments.filterIsInstance<GrowthApprovalHomeFragment>().firstOrNull()?.view
            ?.findViewById<ViewPager2>(R.id.approval_home_view_pager) }
        api.awaitMain { pager()?.currentItem == GrowthApprovalHomeFragment.GrowthApprovalPagerAdapter.ADS_TAB_INDEX }

        assertEquals(GrowthApprovalHomeFragment.GrowthApprovalPagerAdapter.ADS_TAB_INDEX, pager()?.currentItem)
    }

    /** The promo info link opens the promo home on its promo list page. */
    @Test
    fun opensThePromoInfoPage() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody("{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://growth/promo-info"), null)
        val pager = { home.supportFragmentManager.fragments.filterIsInstance<PromoHomeFragment>().firstOrNull()?.binding?.contentView }
        api.awaitMain { pager()?.currentItem == 1 }

        assertEquals(1, pager()?.currentItem)
    }

    private fun find(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }
}
