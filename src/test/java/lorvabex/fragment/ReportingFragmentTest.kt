package lorvabex.fragment

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.screens.valueselection.ValueSelectBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import lorvabex.pages.download.reporting.DownloadReportingFragment
import java.util.Date
import java.util.TimeZone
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
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class ReportingFragmentTest {
    @get:Rule val api = AppServer()

    /** A tab's data: a bar graph card whose Monday is [sales]. */
    private fun graph(sales: String) = """{"results":[{"layout_config":{"snippet_type":"bar_graph_snippet_type_1"},""" +
        """"bar_graph_snippet_type_1":{"top_container":{"title":{"text":"Net sales"}},"items":[{"title":{"text":"Mon"},"subtitle1":{"text":"$sales"},""" +
        """"segments":[{"weight":0.5}],"aspect_ratio":1.0}]}}]}"""

    /** Business reports (partnerapp://reporting) draw the tab's bar graph card (its space rows had no renderer). */
    @Test
    fun showsTheTabsGraph() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "reporting/get-all-tabs" in request.path!! -> """{"page_title":"Business reports","tabs":[{"title":"Sales","is_selected":true,"api_params":"selected_tab=sales"}]}"""
                "reporting/get-tab-data" in request.path!! -> """{"results":[{"layout_config":{"snippet_type":"bar_graph_snippet_type_1"},""" +
                    """"bar_graph_snippet_type_1":{"top_container":{"title":{"text":"Net sales"}},"items":[{"title":{"text":"Mon"},"subtitle1":{"text":"₹1,200"},""" +
                    """"segments":[{"weight":0.5}],"aspect_ratio":1.0}]}}]}"""
                else -> "{}"
            })
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://reporting"), null)
        val shown = {
            home.supportFragmentManager.fragments.filterIsInstance<ReportingPagerBaseFragment>().firstOrNull()?.view
                ?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }?.let(::texts).orEmpty()
        }
        api.awaitMain { "₹1,200" in shown() }

        assertTrue(shown().toString(), shown().containsAll(listOf("Business reports", "Net sales", "Mon", "₹1,200")))
    }

    /** Business reports open on the tab the server marks selected, and that tab loads its data (the third of three opened the first). */
    @Test
    fun opensTheSelectedTab() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "reporting/get-all-tabs" in request.path!! -> """{"tabs":[{"title":"Sales","api_params":"selected_tab=sales"},{"title":"Menu","api_params":"selected_tab=menu"},""" +
                    """{"title":"Ops","is_selected":true,"api_params":"selected_tab=ops"}]}"""
                else -> "{}".also { asked += request.path!! }
            })
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://reporting"), null)
        val pager = { home.supportFragmentManager.fragments.filterIsInstance<ReportingPagerBaseFragment>().firstOrNull()?.also { it.view?.measure(1080, 4000); it.view?.layout(0, 0, 1080, 4000) } }
        api.awaitMain { asked.any { "get-tab-data?selected_tab=ops" in it } }

        assertEquals(2, pager()!!.binding!!.vpTabs.currentItem)
    }

    /** The tab header's date button opens a date picker; the day picked reloads the tab for that date, which shows the answer's graph. */
    @Test
    fun pickedDateReloadsTheTab() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "reporting/get-all-tabs" in request.path!! -> """{"page_title":"Business reports","tabs":[{"title":"Sales","is_selected":true,"api_params":"selected_tab=sales",""" +
                    """"tab_data":{"results":[],"sticky_header":{"button":{"text":"Pick a date","click_action":{"type":"open_date_picker","open_date_picker":{"min_date":"2020-01-01"}}}}}}]}"""
                "reporting/get-tab-data" in request.path!! -> graph("₹2,400").also { asked += request.path!! }
                else -> "{}".also { asked += request.path!! }
            })
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://reporting"), null)
        val pager = { home.supportFragmentManager.fragments.filterIsInstance<ReportingPagerBaseFragment>().firstOrNull()?.also { it.view?.measure(1080, 4000); it.view?.layout(0, 0, 1080, 4000) } }
        val tab = { pager()?.childFragmentManager?.fragments?.filterIsInstance<ReportingFragment>()?.firstOrNull() }
        api.awaitMain { tab()?.binding?.tvHeader?.visibility == View.VISIBLE }

        tab()!!.binding!!.tvHeader.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = tab()!!.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val decor = picker.requireDialog().window!!.decorView.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) }
        val month = views(decor).filterIsInstance<GridView>().first { g -> (0 until g.adapter.count).any { g.adapter.getItem(it) == day } }
        month.performItemClick(null, (0 until month.adapter.count).first { month.adapter.getItem(it) == day }, 0L)
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        val shown = { pager()?.view?.let(::texts).orEmpty() }
        api.awaitMain { asked.any { "get-tab-data" in it } && "₹2,400" in shown() }

        assertTrue(asked.toString(), asked.any { "get-tab-data?selected_tab=sales" in it && "selected_date=${AppUtils2.getDateFormat(null).format(Date(day))}" in it })
        assertTrue(shown().toString(), "₹2,400" in shown())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A tab whose api params end in a comma still opens and draws its graph. */
    @Test
    fun tabWithTrailingCommaInItsParamsOpens() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "reporting/get-all-tabs" in request.path!! -> """{"page_title":"Business reports","tabs":[{"title":"Sales","is_selected":true,"api_params":"selected_tab=sales,"}]}"""
                "reporting/get-tab-data" in request.path!! -> graph("₹1,500")
                else -> "{}"
            })
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://reporting"), null)
        val shown = {
            home.supportFragmentManager.fragments.filterIsInstance<ReportingPagerBaseFragment>().firstOrNull()?.view
                ?.also { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }?.let(::texts).orEmpty()
        }
        api.awaitMain { "₹1,500" in shown() }

        assertTrue(shown().toString(), shown().containsAll(listOf("Net sales", "₹1,500")))
    }

    /** A date button whose picker has no min or max date lets today be picked, which reloads the tab for today. */
    @Test
    fun todayCanBePickedWithoutDateLimits() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "reporting/get-all-tabs" in request.path!! -> """{"page_title":"Business reports","tabs":[{"title":"Sales","is_selected":true,"api_params":"selected_tab=sales",""" +
                    """"tab_data":{"results":[],"sticky_header":{"button":{"text":"Pick a date","click_action":{"type":"open_date_picker","open_date_picker":{}}}}}}]}"""
                "reporting/get-tab-data" in request.path!! -> graph("₹3,600").also { asked += request.path!! }
                else -> "{}".also { asked += request.path!! }
            })
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://reporting"), null)
        val pager = { home.supportFragmentManager.fragments.filterIsInstance<ReportingPagerBaseFragment>().firstOrNull()?.also { it.view?.measure(1080, 4000); it.view?.layout(0, 0, 1080, 4000) } }
        val tab = { pager()?.childFragmentManager?.fragments?.filterIsInstance<ReportingFragment>()?.firstOrNull() }
        api.awaitMain { tab()?.binding?.tvHeader?.visibility == View.VISIBLE }

        tab()!!.binding!!.tvHeader.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = tab()!!.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        val day = MaterialDatePicker.todayInUtcMilliseconds()
        val decor = picker.requireDialog().window!!.decorView.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) }
        val month = views(decor).filterIsInstance<GridView>().first { g -> (0 until g.adapter.count).any { g.adapter.getItem(it) == day } }
        month.performItemClick(null, (0 until month.adapter.count).first { month.adapter.getItem(it) == day }, 0L)
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        val shown = { pager()?.view?.let(::texts).orEmpty() }
        api.awaitMain { asked.any { "get-tab-data" in it } && "₹3,600" in shown() }

        assertTrue(asked.toString(), asked.any { "get-tab-data?selected_tab=sales" in it && "selected_date=${AppUtils2.getDateFormat(null).format(Date(day))}" in it })
        assertTrue(shown().toString(), "₹3,600" in shown())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The tab header's time period button opens the value selection sheet of its periods; the period picked reloads the tab for it, which shows the answer's graph. */
    @Test
    fun pickedTimePeriodReloadsTheTab() {
        val asked = CopyOnWriteArrayList<String>()
        fun period(text: String, value: String) = """{"layout_config":{"snippet_type":"radio_snippet_type_1"},"radio_snippet_type_1":{"title":{"text":"$text"},""" +
            """"identity":{"key":"period","value":"$value"}}}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "reporting/get-all-tabs" in request.path!! -> """{"tabs":[{"title":"Sales","is_selected":true,"api_params":"selected_tab=sales","tab_data":{"results":[],""" +
                    """"sticky_header":{"button":{"text":"Last 7 days","click_action":{"type":"open_generic_bottom_sheet","open_generic_bottom_sheet":""" +
                    """{"results":[${period("Last 7 days", "7d")},${period("Last 30 days", "30d")}]}}}}}}]}"""
                "reporting/get-tab-data" in request.path!! -> graph("₹9,000").also { asked += request.path!! }
                else -> "{}".also { asked += request.path!! }
            })
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://reporting"), null)
        val pager = { home.supportFragmentManager.fragments.filterIsInstance<ReportingPagerBaseFragment>().firstOrNull()?.also { it.view?.measure(1080, 4000); it.view?.layout(0, 0, 1080, 4000) } }
        val tab = { pager()?.childFragmentManager?.fragments?.filterIsInstance<ReportingFragment>()?.firstOrNull() }
        api.awaitMain { tab()?.binding?.tvHeader?.visibility == View.VISIBLE }

        tab()!!.binding!!.tvHeader.performClick()
        api.awaitMain { tab()!!.childFragmentManager.fragments.any { it is ValueSelectBottomSheet } }
        val sheet = tab()!!.childFragmentManager.fragments.filterIsInstance<ValueSelectBottomSheet>().single()
        val option = { sheet.binding?.rvValueSelect?.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) }?.let(::views)?.firstOrNull { it is TextView && it.text.toString() == "Last 30 days" } }
        api.awaitMain { option() != null }
        option()!!.performClick()
        api.awaitMain { sheet.viewModel.selectedRadioItem != null }
        sheet.binding!!.btnApply.performClick()
        val shown = { pager()?.view?.let(::texts).orEmpty() }
        api.awaitMain { asked.any { "get-tab-data" in it } && "₹9,000" in shown() }

        assertTrue(asked.toString(), asked.any { "get-tab-data?selected_tab=sales" in it && "period=30d" in it })
        assertTrue(shown().toString(), "₹9,000" in shown())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The reports' download icon opens the download page; its report type picked by the server, the download sends the tab and type and shows the server's dialog. */
    @Test
    fun downloadsTheReport() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "reporting/get-all-tabs" in request.path!! -> """{"tabs":[{"title":"Sales","is_selected":true,"api_params":"selected_tab=sales"}],"download_data":{"is_enabled":true}}"""
                "reporting/get-download-data" in request.path!! -> """{"download_data":{"bottom_button":{"text":"Download"},"tabs":[{"type":"Sales","is_selected":true,
                    "identity":{"key":"tab","value":"sales"},"filter_data":[{"layout_config":{"snippet_type":"radio_snippet_type_1"},
                    "radio_snippet_type_1":{"title":{"text":"Orders"},"identity":{"key":"report_type","value":"orders"},"is_selected":true}}]}]}}"""
                "reporting/download" in request.path!! -> """{"dialog":{"title":"Report sent to your email"}}""".also { sent += request.body.readUtf8() }
                else -> "{}"
            })
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://reporting"), null)
        val icon = { home.supportFragmentManager.fragments.filterIsInstance<ReportingPagerBaseFragment>().firstOrNull()?.binding?.iconDownloadReporting }
        api.awaitMain { icon()?.tag != null }
        icon()!!.performClick()
        val button = { home.supportFragmentManager.fragments.filterIsInstance<DownloadReportingFragment>().firstOrNull()?.binding?.actionButton }
        api.awaitMain { button()?.isEnabled == true }
        button()!!.performClick()
        val title = { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts).orEmpty() }
        api.awaitMain { "Report sent to your email" in title() }

        assertTrue(sent.toString(), sent.any { "\"tab\":\"sales\"" in it && "\"report_type\":\"orders\"" in it })
        assertTrue(title().toString(), "Report sent to your email" in title())
    }

    /** The download page's report type with an outlet button: its filter selection sheet (open_filter_selection_bottom_sheet) gives the outlet picked, which goes with the download. */
    @Test
    fun outletPickedInTheFilterSelectionSheetGoesWithTheDownload() {
        val sent = CopyOnWriteArrayList<String>()
        val outlet = """{"layout_config":{"snippet_type":"radio_snippet_type_1"},"radio_snippet_type_1":{"title":{"text":"Outlet 12"},"identity":{"key":"res_ids","value":"12"}}}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "reporting/get-all-tabs" in request.path!! -> """{"tabs":[{"title":"Sales","is_selected":true,"api_params":"selected_tab=sales"}],"download_data":{"is_enabled":true}}"""
                "reporting/get-download-data" in request.path!! -> """{"download_data":{"bottom_button":{"text":"Download"},"tabs":[{"type":"Sales","is_selected":true,""" +
                    """"identity":{"key":"tab","value":"sales"},"filter_data":[{"layout_config":{"snippet_type":"radio_snippet_type_1"},"radio_snippet_type_1":{"title":{"text":"Orders"},""" +
                    """"identity":{"key":"report_type","value":"orders"},"placeholder_button":{"text":"Choose outlets","click_action":{"type":"open_filter_selection_bottom_sheet",""" +
                    """"open_filter_selection_bottom_sheet":{"results":[$outlet]}}}}}]}]}}"""
                "reporting/download" in request.path!! -> """{"dialog":{"title":"Report sent to your email"}}""".also { sent += request.body.readUtf8() }
                else -> "{}"
            })
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://reporting"), null)
        val icon = { home.supportFragmentManager.fragments.filterIsInstance<ReportingPagerBaseFragment>().firstOrNull()?.binding?.iconDownloadReporting }
        api.awaitMain { icon()?.tag != null }
        icon()!!.performClick()
        val page = { home.supportFragmentManager.fragments.filterIsInstance<DownloadReportingFragment>().firstOrNull() }
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        val shown = { text: String -> page()?.binding?.rv?.also { it.measure(exactly(1080), exactly(2400)); it.layout(0, 0, 1080, 2400) }?.let(::views)?.firstOrNull { it is TextView && it.text.toString() == text } }
        api.awaitMain { shown("Orders") != null }
        assertTrue("" + page()?.view?.let(::texts) + page()?.binding?.rv?.adapter?.itemCount, shown("Orders") != null)
        tapped(shown("Orders")!!).performClick()
        api.awaitMain { shown("Choose outlets") != null }
        assertTrue("" + page()?.view?.let(::texts), shown("Choose outlets") != null)
        tapped(shown("Choose outlets")!!).performClick()
        val sheet = { page()!!.childFragmentManager.fragments.filterIsInstance<ValueSelectBottomSheet>().firstOrNull() }
        val option = { sheet()?.binding?.rvValueSelect?.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) }?.let(::views)?.firstOrNull { it is TextView && it.text.toString() == "Outlet 12" } }
        api.awaitMain { option() != null }
        option()!!.performClick()
        api.awaitMain { sheet()!!.viewModel.selectedRadioItem != null }
        sheet()!!.binding!!.btnApply.performClick()
        api.awaitMain { page()!!.binding!!.actionButton.isEnabled }
        page()!!.binding!!.actionButton.performClick()
        val title = { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts).orEmpty() }
        api.awaitMain { "Report sent to your email" in title() }

        assertTrue(sent.toString(), sent.any { "\"report_type\":\"orders\"" in it && "\"res_ids\":\"12\"" in it })
        assertTrue(title().toString(), "Report sent to your email" in title())
    }

    private fun tapped(view: View): View = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
