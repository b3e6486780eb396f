package com.application.services.partner.statistics.view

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
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DeliveredOrdersDetailsFragmentTest {
    @get:Rule val api = AppServer()

    /** Delivered order details show the trend and the mealtime split, without the empty view over them. */
    @Test
    fun showsTheTrendsAndMealtimes() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("get-order-delivered-home" in request.path!!) {
                    """{"delivered_order_trends":{"title":"Delivered orders","data":[{"title":"Last 7 days","data":[{"type":"bar","name":"Orders",""" +
                        """"bar_data":[{"x_axis":1,"y_axis":12,"title_x_axis":"Mon","tooltip_title":"12"}]}]}]},"mealtime_distribution":{"title":"Mealtime split",""" +
                        """"data":[{"value":"40","title":"Lunch","pie_chart_entries":[{"value":40,"label":"Lunch","value_color":"#ff0000"}]}]}}"""
                } else "{}"
            )
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://delivered-order-details"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<DeliveredOrdersDetailsFragment>().firstOrNull() }
        val rows = { screen()?.binding?.recyclerView?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }?.let(::texts).orEmpty() }
        api.awaitMain { "Lunch" in rows() }

        assertTrue(rows().toString(), rows().containsAll(listOf("Delivered orders", "Last 7 days", "Mealtime split", "Lunch")))
        assertEquals(View.GONE, screen()!!.binding!!.noContentView.visibility)
    }

    /** The mealtime header reads its dates; a range picked on it reloads the split, and the header reads the new dates. */
    @Test
    fun pickedRangeReloadsTheMealtimes() {
        fun split(from: String, to: String) = """{"mealtime_distribution":{"title":"Mealtime split","subtitle":"Showing","start_date":{"default_text":"$from"},""" +
            """"end_date":{"default_text":"$to"},"data":[{"value":"40","title":"Lunch","pie_chart_entries":[{"value":40,"label":"Lunch","value_color":"#ff0000"}]}]}}"""
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "get-order-delivered-home" in request.path!! -> split("1 Dec", "7 Dec")
                "get-mealtime-distribution" in request.path!! -> split("2 Dec", "9 Dec").also { asked += request.body.readUtf8() }
                else -> "{}"
            })
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://delivered-order-details"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<DeliveredOrdersDetailsFragment>().firstOrNull() }
        val rows = { screen()?.binding?.recyclerView?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }?.let(::texts).orEmpty() }
        api.awaitMain { "Showing 1 Dec to 7 Dec" in rows() }

        screen()!!.binding!!.recyclerView.findViewById<View>(com.application.services.partner.zmfeaturestats.R.id.tvDateRange).performClick()
        DateRangeSelectedHandler(3, screen()!!)(androidx.core.util.Pair(1764590400000L, 1765195200000L)) // what the range picker hands on
        api.awaitMain { "Showing 2 Dec to 9 Dec" in rows() }

        assertEquals(listOf("""{"start_date":"2025-12-01","end_date":"2025-12-08"}"""), asked)
        assertTrue(rows().toString(), "Showing 2 Dec to 9 Dec" in rows())
    }

    /** Rejected order details (partnerapp://rejected-order-details) show the rejected trend and the rejection reasons. */
    @Test
    fun showsTheRejectionsAndReasons() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("get-order-rejected-home" in request.path!!) {
                    """{"rejected_order_trends":{"title":"Rejected orders","data":[{"title":"Last 7 days","data":[{"type":"bar","name":"Orders",""" +
                        """"bar_data":[{"x_axis":1,"y_axis":3,"title_x_axis":"Mon","tooltip_title":"3"}]}]}]},"rejection_reason_distribution":{"title":"Rejection reasons",""" +
                        """"data":[{"value":"3","title":"Out of stock","pie_chart_entries":[{"value":3,"label":"Out of stock","value_color":"#ff0000"}]}]}}"""
                } else "{}"
            )
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://rejected-order-details"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<DeliveredOrdersDetailsFragment>().firstOrNull() }
        val rows = { screen()?.binding?.recyclerView?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }?.let(::texts).orEmpty() }
        api.awaitMain { "Out of stock" in rows() }

        assertTrue(rows().toString(), rows().containsAll(listOf("Rejected orders", "Last 7 days", "Rejection reasons", "Out of stock")))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
