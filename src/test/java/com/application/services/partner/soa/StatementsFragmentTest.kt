package com.application.services.partner.soa

import android.app.DownloadManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.screens.valueselection.ValueSelectBottomSheet
import com.application.services.partner.soa.soa.InvoicesFragment
import com.application.services.partner.soa.soa.PayoutCycleDetailsFragment
import com.application.services.partner.soa.soa.SettlementsFragment
import com.application.services.partner.soa.soa.TaxesFragment
import com.application.services.partner.soa.soa.TransactionsFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.android.material.datepicker.MaterialDatePicker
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class StatementsFragmentTest {
    @get:Rule val api = AppServer()

    private val paths = CopyOnWriteArrayList<String>()

    private val card = """{"section_1":{"title_1":{"text":"Payout for 1-7 Dec"},"title_2":{"text":"₹9,870"}},"click_action":{"type":"deeplink",""" +
        """"deeplink":{"url":"partnerapp://payout-cycle-details?start_date=2026-12-01&end_date=2026-12-07&cycle_type=past"}}}"""

    /** Opens the payouts page (partnerapp://statements) on a server that answers the statements (a picked past range's payout ₹4,321), the detail and the report. */
    private fun openStatements(currentCycle: String = ""): StatementsFragment {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.also { paths += it + request.body.readUtf8() }
                return MockResponse().setBody(when {
                    "generate-soa-report" in path -> """{"status":"success","message":"Report sent","dialog":{"title":"Statement sent to your email"}}"""
                    "view=detail" in path -> """{"data":{"payout_cycle_details_data":{"header_data":{"title":{"text":"Payout 1-7 Dec"}},""" +
                        """"breakdown_section_list":[{"title":{"text":"Order breakdown"},"sections":[{"left_text":{"text":"Net sales"},"right_text":{"text":"₹12,000"}}]}],""" +
                        """"bottom_action_btn_data":{"primary_btn":{"text":"Download statement","click_action":{"type":"download"}}}}}}"""
                    "get-soa-report" in path -> """{"data":{$currentCycle"past_cycle_data":{"header_data":{"top_container":{"title":{"text":"Past payouts"},""" +
                        """"left_button":{"text":"Select dates","clickAction":{"type":"open_date_picker"}},"right_button":{"text":"Email report","clickAction":{"type":"download"}}}},""" +
                        """"items":[{"card_container_data":${if ("cycle_type=past" in path) card.replace("9,870", "4,321") else card}}],"meta":{"selected_start_date":"2026-11-01","selected_end_date":"2026-12-07","max_date_range":"60"},""" +
                        """"download_report_ui_data":{"download_formats":[{"key":"format","value":"pdf"}],"types":[{"id":"weekly","title":{"text":"Weekly report"},""" +
                        """"sub_options":[{"id":"last_week","title":{"text":"Last week"},"postback_params":{"range":"last_week"}}]}]}}}}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://statements"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<StatementsFragment>().firstOrNull() }
        api.awaitMain { page()?.view?.let { "Payout for 1-7 Dec" in texts(it) } == true }
        paths.clear()
        return page()!!
    }

    /** The payouts page lists the past payouts; a range picked in its date picker loads the past cycles of that range, whose answered payout shows. */
    @Test
    fun picksADateRange() {
        val page = openStatements()
        assertTrue(texts(page.view!!).toString(), texts(page.view!!).containsAll(listOf("Past payouts", "Payout for 1-7 Dec", "₹9,870")))

        find(page.view!!, "Select dates").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = page.parentFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().first()
        picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        api.awaitMain { "₹4,321" in texts(page.view!!) }

        assertTrue(paths.toString(), paths.any { "get-soa-report?start_date=2026-11-01&end_date=2026-12-07&view=summary&cycle_type=past" in it })
        assertTrue(texts(page.view!!).toString(), texts(page.view!!).containsAll(listOf("Payout for 1-7 Dec", "₹4,321")))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Tapping a payout's card opens its breakdown, whose download button asks for that cycle's statement; the answer's dialog shows. */
    @Test
    fun opensAPayoutsBreakdown() {
        val page = openStatements()
        tapped(find(page.view!!, "Payout for 1-7 Dec")).performClick()
        val details = { page.parentFragmentManager.fragments.filterIsInstance<PayoutCycleDetailsFragment>().firstOrNull()?.view }
        api.awaitMain { details()?.let { "Net sales" in texts(it) } == true }
        assertTrue(details()?.let(::texts).toString(), details()!!.let(::texts).containsAll(listOf("Order breakdown", "Net sales", "₹12,000")))

        find(details()!!, "Download statement").performClick()
        val dialog = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::texts).orEmpty() }
        api.awaitMain { "Statement sent to your email" in dialog() }

        assertTrue(paths.toString(), paths.any { "generate-soa-report?end_date=2026-12-07&start_date=2026-12-01" in it })
        assertTrue(dialog().toString(), "Statement sent to your email" in dialog())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The email report sheet: a report type, Continue, a range, then the send button asks the server to email that report; its answer's message shows and the sheet closes. */
    @Test
    fun emailsThePayoutReport() {
        val page = openStatements()
        find(page.view!!, "Email report").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = { page.childFragmentManager.fragments.first().view!!.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) } }
        for (option in listOf("Weekly report", "Last week")) {
            api.awaitMain { option in texts(sheet()) }
            row(find(sheet(), option)).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            sheet().findViewById<View>(R.id.btnEmailPayoutAction)!!.performClick()
        }
        api.awaitMain { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Report sent" && page.childFragmentManager.fragments.none { it is com.application.services.partner.soa.soa.ui.fragments.EmailPayoutReportBottomSheetFragment } }

        assertTrue(paths.toString(), paths.any { "generate-soa-report?" in it && "range=last_week" in it && "format=pdf" in it })
        assertEquals("Report sent", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The current cycle's payout-change row shows on the payouts page, and a tap opens its action. */
    @Test
    fun opensThePayoutChangeRow() {
        val page = openStatements(""""current_cycle_data":{"header_data":{"bottom_container":{"title":{"text":"Change payout day"},""" +
            """"click_action":{"type":"deeplink","deeplink":{"url":"partnerapp://invoices"}}}}},""")
        tapped(find(page.view!!, "Change payout day")).performClick()
        api.awaitMain { page.parentFragmentManager.fragments.any { it is InvoicesFragment } }

        assertTrue(page.parentFragmentManager.fragments.toString(), page.parentFragmentManager.fragments.any { it is InvoicesFragment })
    }

    /** The payout-change row whose action is a value selection opens the value sheet with its day options; the day picked there is saved. */
    @Test
    fun payoutDayRowOpensTheValueSheet() {
        val page = openStatements(""""current_cycle_data":{"header_data":{"bottom_container":{"title":{"text":"Change payout day"},""" +
            """"click_action":{"type":"open_value_selection_bottom_sheet","open_value_selection_bottom_sheet":{"snippets":[{"layout_config":""" +
            """{"snippet_type":"radio_snippet_type_1"},"radio_snippet_type_1":{"title":{"text":"Monday"},"identity":{"key":"payout_day","value":"monday"}}}]}}}}},""")
        tapped(find(page.view!!, "Change payout day")).performClick()
        val rows = { page.childFragmentManager.fragments.filterIsInstance<ValueSelectBottomSheet>().firstOrNull()?.binding?.rvValueSelect
            ?.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) } }
        api.awaitMain { rows()?.let { "Monday" in texts(it) } == true }
        assertTrue("Monday" in texts(rows()!!))

        find(rows()!!, "Monday").performClick()
        api.awaitMain { page.childFragmentManager.fragments.filterIsInstance<ValueSelectBottomSheet>().single().viewModel.selectedValues["payout_day"] == "monday" }
        page.childFragmentManager.fragments.filterIsInstance<ValueSelectBottomSheet>().single().binding!!.btnApply.performClick()
        api.awaitMain { paths.any { "update-payout-day-preference" in it } }
        assertTrue(paths.toString(), paths.any { "update-payout-day-preference" in it && "\"payout_day\":\"monday\"" in it })
    }

    /** The invoices page (partnerapp://invoices) lists the o2 invoices; an invoice's download button downloads its file. */
    @Test
    fun downloadsAnInvoice() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("invoices?type=o2_invoice" in request.path!!) """{"data":{"meta":{"button_title":"Download","header_list":["Orders"]},""" +
                    """"invoices":[{"type":"o2_invoice","id":"INV-9","month":"Nov 2026","invoice_path":"https://files.example/inv-9.pdf"}]}}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://invoices"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<InvoicesFragment>().firstOrNull()?.view }
        api.awaitMain { page()?.let { "INV-9" in texts(it) } == true }
        tapped(find(page()!!, "Download")).performClick()

        val downloads = shadowOf(home.getSystemService(DownloadManager::class.java))
        assertEquals("https://files.example/inv-9.pdf", shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString())
    }

    /** The invoices page's second tab asks for the recovery invoices and lists them (every tab asked for the ads invoices). */
    @Test
    fun recoveryTabListsItsInvoices() {
        fun invoices(type: String, id: String) = """{"data":{"meta":{"button_title":"Download","header_list":["Orders","Recovery","Ads"]},""" +
            """"invoices":[{"type":"$type","id":"$id","month":"Nov 2026"}]}}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(request.path!!.also { paths += it }.let { path ->
                if ("type=o2_invoice" in path) invoices("o2_invoice", "INV-9") else if ("type=recovery_invoice" in path) invoices("recovery_invoice", "REC-4") else "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://invoices"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<InvoicesFragment>().firstOrNull() }
        api.awaitMain { page()?.view?.let { "INV-9" in texts(it) } == true }
        page()!!.binding!!.tabLayout.getTabAt(1)!!.select()
        api.awaitMain { "REC-4" in texts(page()!!.view!!) }

        assertTrue(paths.toString(), paths.any { "invoices?type=recovery_invoice" in it })
    }

    /** A recovery tab without invoices shows the page's empty state with the server's message, not a blank list. */
    @Test
    fun emptyRecoveryTabShowsTheEmptyState() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("type=o2_invoice" in request.path!!) """{"data":{"meta":{"button_title":"Download","header_list":["Orders","Recovery"]},"invoices":[{"type":"o2_invoice","id":"INV-9","month":"Nov 2026"}]}}"""
                else if ("type=recovery_invoice" in request.path!!) """{"message":"No recovery invoices yet","data":{"meta":{"header_list":["Orders","Recovery"]},"invoices":[]}}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://invoices"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<InvoicesFragment>().firstOrNull() }
        api.awaitMain { page()?.view?.let { "INV-9" in texts(it) } == true }
        page()!!.binding!!.tabLayout.getTabAt(1)!!.select()
        api.awaitMain { page()!!.binding!!.ncv.isShown && "No recovery invoices yet" in texts(page()!!.binding!!.ncv) }

        assertTrue(texts(page()!!.binding!!.ncv).toString(), page()!!.binding!!.ncv.isShown && "No recovery invoices yet" in texts(page()!!.binding!!.ncv))
        assertEquals(View.GONE, page()!!.binding!!.rvInvoices.visibility)
    }

    /** The settlements page (partnerapp://settlements) lists the payouts; a payout's download button asks for its file and downloads it. */
    @Test
    fun downloadsAPayoutsSettlements() {
        val (home, page) = openSettlements()
        find(page()!!, "Download").performClick()
        val downloads = shadowOf(home.getSystemService(DownloadManager::class.java))
        api.awaitMain { downloads.requestCount > 0 }

        assertTrue(paths.toString(), paths.any { "download-settlements?start_date=2026-12-01&end_date=2026-12-15&utr=u-5&billing_reference_id=b-5" in it })
        assertEquals("https://files.example/utr-5.csv", shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString())
    }

    /** Tapping a payout on the settlements page opens its orders, asked for by the payout's UTR. */
    @Test
    fun opensAPayoutsOrders() {
        val (home, page) = openSettlements()
        tapped(find(page()!!, "UTR5")).performClick()
        val orders = { home.supportFragmentManager.fragments.filterIsInstance<TransactionsFragment>().firstOrNull()?.view }
        api.awaitMain { orders()?.let { "ORD-77" in texts(it) } == true }

        assertTrue(paths.toString(), paths.any { "payout-orders?start_date=2026-12-01&end_date=2026-12-15&utr=u-5&order_type=" in it && "billing_reference_id=b-5" in it })
        assertTrue(texts(orders()!!).toString(), "ORD-77" in texts(orders()!!))
    }

    /** A payout without a settlement date opens its orders under the title that the server gives them. */
    @Test
    fun payoutWithoutADateShowsTheServersTitle() {
        val (home, page) = openSettlements()
        val settlements = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if ("payout-orders" in request.path!!) MockResponse().setBody(
                """{"data":{"orders":[{"order_id":"ORD-77","id":"77","date":"1 Dec 2026"}],"meta":{"toolbar_subtitle":"Payout of 15 Dec"}}}"""
            ) else settlements.dispatch(request)
        }
        tapped(find(page()!!, "UTR5")).performClick()
        val orders = { home.supportFragmentManager.fragments.filterIsInstance<TransactionsFragment>().firstOrNull() }
        api.awaitMain { orders()?.view?.let { "ORD-77" in texts(it) } == true }

        assertEquals("Payout of 15 Dec", orders()!!.binding!!.tbTitle.text.toString())
    }

    /** Opens partnerapp://settlements on a server that answers one payout, its orders and its file. */
    private fun openSettlements(): Pair<TabbedMainActivity, () -> View?> {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(request.path!!.also { paths += it }.let { path ->
                if ("download-settlements" in path) """{"status":"success","file_url":"https://files.example/utr-5.csv"}"""
                else if ("payout-orders" in path) """{"data":{"orders":[{"order_id":"ORD-77","id":"77","date":"1 Dec 2026"}]}}"""
                else if ("accounting/payouts" in path) """{"data":{"settlements":[{"utr":"u-5","utr_number":"UTR5","billing_reference_id":"b-5","amount":"₹4,200"}],""" +
                    """"meta":{"current_month_start_date":"2026-12-01","current_month_end_date":"2026-12-15","download_button_title":"Download"}}}""" else "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://settlements"), null)
        // Exact sizes, so the list is measured afresh each time rather than kept at the size it had before its rows came.
        val exact = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        val page = { home.supportFragmentManager.fragments.filterIsInstance<SettlementsFragment>().firstOrNull()?.view?.also { it.measure(exact(1080), exact(2400)); it.layout(0, 0, 1080, 2400) } }
        api.awaitMain { page()?.let { "UTR5" in texts(it) } == true }
        return home to page
    }

    /** The taxes page (partnerapp://taxes) lists the TDS certificates; a certificate's download button fetches its file and downloads it. */
    @Test
    fun downloadsATdsCertificate() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(request.path!!.also { paths += it }.let { path ->
                if ("download-documents" in path) """{"data":{"files":["https://files.example/tds-q1.pdf"]}}"""
                else if ("tds-certificates" in path) """{"data":{"certificates":[{"type":"tds","date_range_title":"Apr - Jun 2026","quarter":"Q1","tds_path":"q1-2026.pdf"}],""" +
                    """"meta":{"button_title":"Download","header_list":["TDS","TCS"]}}}""" else "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://taxes"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<TaxesFragment>().firstOrNull()?.view?.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) } }
        api.awaitMain { page()?.let { "Apr - Jun 2026" in texts(it) } == true }
        tapped(find(page()!!, "Download")).performClick()
        val downloads = shadowOf(home.getSystemService(DownloadManager::class.java))
        api.awaitMain { downloads.requestCount > 0 }

        assertTrue(paths.toString(), paths.any { "download-documents?paths=q1-2026.pdf" in it })
        assertEquals("https://files.example/tds-q1.pdf", shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString())
    }

    /** A TDS certificate whose download the server answers with no file downloads nothing, and the taxes page stays. */
    @Test
    fun tdsCertificateWithoutAFileDownloadsNothing() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(request.path!!.also { paths += it }.let { path ->
                if ("download-documents" in path) """{"data":{"files":[]}}"""
                else if ("tds-certificates" in path) """{"data":{"certificates":[{"type":"tds","date_range_title":"Apr - Jun 2026","quarter":"Q1","tds_path":"q1-2026.pdf"}],""" +
                    """"meta":{"button_title":"Download","header_list":["TDS","TCS"]}}}""" else "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://taxes"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<TaxesFragment>().firstOrNull()?.view?.also { it.measure(1080, 2400); it.layout(0, 0, 1080, 2400) } }
        api.awaitMain { page()?.let { "Apr - Jun 2026" in texts(it) } == true }
        val toasts = ShadowToast.shownToastCount()
        tapped(find(page()!!, "Download")).performClick()
        api.awaitMain { ShadowToast.shownToastCount() > toasts }

        assertTrue(paths.toString(), paths.any { "download-documents?paths=q1-2026.pdf" in it })
        assertTrue(ShadowToast.shownToastCount() > toasts)
        assertEquals(0, shadowOf(home.getSystemService(DownloadManager::class.java)).requestCount)
        assertTrue("Apr - Jun 2026" in texts(page()!!))
    }

    private fun row(view: View): View = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }

    /** The view that takes a tap on [view]: it or the nearest parent with a click listener. */
    private fun tapped(view: View): View = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    private fun find(view: View, text: String): View = generateSequence(listOf(view)) { level ->
        level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
    }.flatten().first { it is TextView && it.text.toString() == text }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
