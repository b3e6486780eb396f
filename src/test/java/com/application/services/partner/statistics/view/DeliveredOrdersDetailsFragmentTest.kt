package com.application.services.partner.statistics.view

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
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
class DeliveredOrdersDetailsFragmentTest {
    @get:Rule val api = AppServer()

    /** The delivered orders' mealtime row (partnerapp://delivered-order-details) opens a range picker; the range picked reloads the mealtimes, whose served chart is shown. */
    @Test
    fun pickedRangeReloadsTheMealtimes() {
        val sent = CopyOnWriteArrayList<String>()
        fun mealtimes(pie: String) = """{"mealtime_distribution":{"title":"Mealtimes","subtitle":"Showing","start_date":{"default_text":"01"},
            "end_date":{"default_text":"07"},"data":[{"value":"$pie","title":"Orders"}]}}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "get-order-delivered-home" in request.path!! -> mealtimes("Lunch 40%")
                "get-mealtime-distribution" in request.path!! -> mealtimes("Dinner 55%").also { sent += request.body.readUtf8() }
                else -> "{}"
            })
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://delivered-order-details"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<DeliveredOrdersDetailsFragment>().firstOrNull() }
        val list = { screen()?.binding?.recyclerView?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) } }
        val range = { list()?.let(::views)?.firstOrNull { it.id == R.id.tvDateRange } }
        api.awaitMain { range() != null }
        range()!!.performClick()
        api.awaitMain { screen()!!.childFragmentManager.fragments.any { it is MaterialDatePicker<*> } }
        val picker = screen()!!.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        val decor = picker.requireDialog().window!!.decorView.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) }
        val days = (1..2).map { d -> Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { set(Calendar.DAY_OF_MONTH, d); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis }
        val month = views(decor).filterIsInstance<GridView>().first { g -> (0 until g.adapter.count).any { g.adapter.getItem(it) == days[0] } }
        days.forEach { day -> month.performItemClick(null, (0 until month.adapter.count).first { month.adapter.getItem(it) == day }, 0L) }
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        api.awaitMain { sent.isNotEmpty() && list()?.let(::texts).orEmpty().any { "Dinner 55%" in it } }

        assertTrue(sent.toString(), sent.any { "\"start_date\"" in it && "\"end_date\"" in it })
        assertTrue(list()!!.let(::texts).toString(), list()!!.let(::texts).any { "Dinner 55%" in it })
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = views(view).mapNotNull { (it as? TextView)?.text?.toString() }
}
