package com.application.services.partner.statistics.view

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.CardMetricDetailRvData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class StatisticsHomeFragmentTest {
    @get:Rule val api = AppServer()

    /** The statistics screen (partnerapp://insights) shows the sales that the server reports. */
    @Test
    fun showsTheServersSales() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("merchant-stats/get-home" in request.path!!) {
                    """{"total_sales":{"title":"Sales this week","sales_data":[{"data":[""" +
                        """{"title":"Net sales","display_amount":"₹12,340","orders":41,"display_orders":"41 orders"}]}]}}"""
                } else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://insights"), null)
        val shown = { home.supportFragmentManager.fragments.filterIsInstance<StatisticsHomeFragment>().firstOrNull()?.view?.let(::texts).orEmpty() }
        api.awaitMain { "₹12,340" in shown() }

        assertTrue(shown().toString(), shown().containsAll(listOf("Sales this week", "Net sales", "₹12,340", "41 orders")))
    }

    /** Once the statistics home has loaded its sections, no empty state covers the list. */
    @Test
    fun loadedHomeShowsNoEmptyState() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("merchant-stats/get-home" in request.path!!) {
                    """{"total_sales":{"title":"Sales this week","sales_data":[{"data":[""" +
                        """{"title":"Net sales","display_amount":"₹12,340","orders":41,"display_orders":"41 orders"}]}]}}"""
                } else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://insights"), null)
        val stats = { home.supportFragmentManager.fragments.filterIsInstance<StatisticsHomeFragment>().firstOrNull() }
        api.awaitMain { stats()?.view?.let(::texts)?.contains("₹12,340") == true }

        assertEquals(View.GONE, stats()!!.binding!!.noContentView.visibility)
    }

    /** With the growth assistant on, the statistics home shows the growth banner; tapping it opens the tips screen with the server's actions. */
    @Test
    fun growthBannerOpensTheTips() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("get-growth-tips" in request.path!!) """{"bannerDetails":{"title":{"message":"Grow your outlet"}},""" +
                    """"actions":[{"header":"Next steps","title":{"message":"Add dish photos"},"status":"PENDING"}]}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putBoolean("is_res_growth_assistant_enabled", true)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_res_growth_assistant_enabled" to true))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://insights"), null)
        val stats = { home.supportFragmentManager.fragments.filterIsInstance<StatisticsHomeFragment>().firstOrNull() }
        val list = { stats()?.binding?.recyclerView?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) } }
        val banner = { stats()?.mAdapter?.currentList?.indexOfFirst { it is CardMetricDetailRvData } ?: -1 }
        api.awaitMain { banner() >= 0 && list()?.findViewHolderForAdapterPosition(banner()) != null }
        list()!!.findViewHolderForAdapterPosition(banner())!!.itemView.performClick()

        val tips = { home.supportFragmentManager.fragments.filterIsInstance<ResGrowthDetailsFragment>().firstOrNull()?.view?.let(::texts).orEmpty() }
        api.awaitMain { "Add dish photos" in tips() }
        assertTrue(tips().toString(), tips().containsAll(listOf("Next steps", "Add dish photos")))
    }

    /** The customer issues section's open-issues link opens the outlet's customer issues for the section's dates. */
    @Test
    fun openIssuesShowsTheCustomerIssues() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "merchant-stats/get-home" in request.path!! -> """{"customer_issues":{"title":"Customer issues","start_date":{"default_text":"1 Dec","default_value":"2025-12-01"},""" +
                    """"end_date":{"default_text":"7 Dec","default_value":"2025-12-07"},"data":{"title":"Complaints","open_issues":{"title":"2 open issues"}}}}"""
                "customer-issues/get-all" in request.path!! -> "{}".also { asked += request.path!! }
                else -> "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats", "zmfeatureorder")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://insights"), null)
        val stats = { home.supportFragmentManager.fragments.filterIsInstance<StatisticsHomeFragment>().firstOrNull()?.binding?.recyclerView }
        val link = { stats()?.also { it.measure(1080, 6000); it.layout(0, 0, 1080, 6000) }?.findViewById<View>(com.application.services.partner.R.id.headerListFooter) }
        api.awaitMain { link() != null }
        link()!!.performClick()

        api.awaitMain { asked.isNotEmpty() }
        assertTrue(home.supportFragmentManager.fragments.any { it is CustomerIssuesFragment })
        assertTrue(asked[0], "status=1" in asked[0] && "created_at=2025-12-01" in asked[0])
    }

    /** The date ranges of sections the server sends without a subtitle (customer issues, prep time) show no word "null". */
    @Test
    fun dateRangesWithoutSubtitleShowNoNull() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("merchant-stats/get-home" in request.path!!) {
                    """{"customer_issues":{"title":"Customer issues","start_date":{"default_text":"1 Dec","default_value":"2025-12-01"},""" +
                        """"end_date":{"default_text":"7 Dec","default_value":"2025-12-07"},"data":{"title":"Complaints","open_issues":{"title":"2 open issues"}}},""" +
                        """"for_kpt_trend":{"title":"Prep time","no_order_image":"https://img.example/none.png","start_date":{"default_text":"2 Dec"},"end_date":{"default_text":"8 Dec"}}}"""
                } else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://insights"), null)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<StatisticsHomeFragment>().firstOrNull()?.binding?.recyclerView }
        val ranges = { list()?.also { it.measure(1080, 6000); it.layout(0, 0, 1080, 6000) }?.let(::texts).orEmpty().filter { "1 Dec to 7 Dec" in it || "2 Dec to 8 Dec" in it } }
        api.awaitMain { ranges().size == 2 }

        assertEquals(2, ranges().size)
        assertTrue(ranges().toString(), ranges().none { "null" in it })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
