package com.application.services.partner.statistics.view

import android.net.Uri
import android.os.Looper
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
