package com.application.services.partner.support.ui.fragments

import android.net.Uri
import android.os.Looper
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DateBottomSheetFragment
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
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

@RunWith(AppTestRunner::class)
class SalesforceTicketsListFragmentTest {
    @get:Rule val api = AppServer()

    private val ticket = """{"ticket_id":"T1","ticket_title":"Payout late","issue":"Payouts","status":"Open","ticket_date":"2026-12-16",""" +
        """"Conversation":[{"message":"We are looking into it","is_sender_zomato":true}]}"""

    private fun home(sent: MutableList<String>): TabbedMainActivity {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                sent += path
                return MockResponse().setBody(when {
                    "support/get-all-ticket" in path -> """{"tickets":[$ticket]}"""
                    "support/ticket/get" in path -> """{"ticket":$ticket}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        return Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The support tickets list (partnerapp://support-tickets) shows the merchant's tickets; tapping one opens its details. */
    @Test
    fun opensATicketFromTheList() {
        val sent = CopyOnWriteArrayList<String>()
        val home = home(sent)
        home.handleDeepLink(Uri.parse("partnerapp://support-tickets"), null)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<SalesforceTicketsListFragment>().firstOrNull() }
        api.awaitMain { (list()?.binding?.rvAllOrders?.childCount ?: 0) > 0 }

        list()!!.binding!!.rvAllOrders.getChildAt(0).performClick()
        val detail = { home.supportFragmentManager.fragments.filterIsInstance<SalesforceTicketDetailFragment>().firstOrNull() }
        api.awaitMain { detail()?.issue != null }

        assertTrue(sent.toString(), sent.any { "support/ticket/get?ticket_id=T1" in it })
        assertEquals("Payout late", detail()!!.binding!!.tvTicketTitle.text.toString())
    }

    /** The date button opens the range sheet with the option of the list's range checked, under its own label. */
    @Test
    fun dateSheetChecksTheListsRange() {
        val home = home(CopyOnWriteArrayList())
        home.handleDeepLink(Uri.parse("partnerapp://support-tickets"), null)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<SalesforceTicketsListFragment>().firstOrNull() }
        api.awaitMain { list()?.binding?.btnSelectDate != null }
        val button = list()!!.binding!!.btnSelectDate!!
        button.performClick()
        val checked = { list()!!.childFragmentManager.fragments.filterIsInstance<DateBottomSheetFragment>().firstOrNull()?.view
            ?.findViewById<RadioGroup>(R.id.rgDatesBottomSheet)?.children?.firstOrNull { (it as RadioButton).isChecked } as RadioButton? }
        api.awaitMain { checked() != null }
        // A range that is no preset (the button shows its dates) is the custom option's.
        val presets = listOf(R.string.last_seven_days, R.string.last_thirty_days).map { home.getString(it) }
        assertEquals(button.text.toString().takeIf { it in presets } ?: home.getString(R.string.select_date), checked()!!.text.toString())
    }

    /** Picking a preset in the date sheet reloads the tickets for that range (thirty days back to today). */
    @Test
    fun datePresetReloadsTheTicketsForItsRange() {
        val sent = CopyOnWriteArrayList<String>()
        val home = home(sent)
        home.handleDeepLink(Uri.parse("partnerapp://support-tickets"), null)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<SalesforceTicketsListFragment>().firstOrNull() }
        api.awaitMain { list()?.binding?.btnSelectDate != null && sent.any { "get-all-ticket" in it } }
        list()!!.binding!!.btnSelectDate!!.performClick()
        val options = { list()!!.childFragmentManager.fragments.filterIsInstance<DateBottomSheetFragment>().firstOrNull()?.view
            ?.findViewById<RadioGroup>(R.id.rgDatesBottomSheet)?.children?.toList().orEmpty() }
        api.awaitMain { options().isNotEmpty() }
        options().first { (it as RadioButton).text == home.getString(R.string.last_thirty_days) }.performClick()
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH)
        val range = "start_date=" + day.format(java.util.Date(System.currentTimeMillis() - 2592000000L)) + "&end_date=" + day.format(java.util.Date())
        api.awaitMain { sent.any { "get-all-ticket" in it && range in it } }
        assertEquals(1, sent.count { range in it })
    }

    /** The status filter narrows the list; a status without tickets hides it and shows the empty state. */
    @Test
    fun statusFilterWithoutTicketsShowsTheEmptyState() {
        val home = home(CopyOnWriteArrayList())
        home.handleDeepLink(Uri.parse("partnerapp://support-tickets"), null)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<SalesforceTicketsListFragment>().firstOrNull() }
        api.awaitMain { (list()?.binding?.rvAllOrders?.childCount ?: 0) > 0 }
        list()!!.binding!!.btnFilter.performClick()
        val options = { list()!!.childFragmentManager.fragments.filterIsInstance<ListSelectionBottomSheetFragment>().firstOrNull()?.binding?.rgListOptions?.children?.toList().orEmpty() }
        api.awaitMain { options().isNotEmpty() }
        options().first { (it as RadioButton).text == "Closed" }.apply { isPressed = true }.performClick()
        api.awaitMain { list()!!.binding!!.ncvZSupport.visibility == android.view.View.VISIBLE }

        assertEquals("Closed", list()!!.binding!!.btnFilter.text.toString())
        assertEquals(false, list()!!.binding!!.rvAllOrders.isShown)
    }

    /** A date range without tickets leaves none of the earlier range behind: a status filter then finds nothing to list. */
    @Test
    fun rangeWithoutTicketsLeavesNoneToFilter() {
        val home = home(CopyOnWriteArrayList())
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH)
        val range = "start_date=" + day.format(java.util.Date(System.currentTimeMillis() - 2592000000L)) + "&end_date=" + day.format(java.util.Date())
        val served = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (range in request.path!!) MockResponse().setBody("""{"tickets":[]}""") else served.dispatch(request)
        }
        home.handleDeepLink(Uri.parse("partnerapp://support-tickets"), null)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<SalesforceTicketsListFragment>().firstOrNull() }
        api.awaitMain { (list()?.binding?.rvAllOrders?.childCount ?: 0) > 0 }
        list()!!.binding!!.btnSelectDate!!.performClick()
        val dates = { list()!!.childFragmentManager.fragments.filterIsInstance<DateBottomSheetFragment>().firstOrNull()?.view
            ?.findViewById<RadioGroup>(R.id.rgDatesBottomSheet)?.children?.toList().orEmpty() }
        api.awaitMain { dates().isNotEmpty() }
        dates().first { (it as RadioButton).text == home.getString(R.string.last_thirty_days) }.performClick()
        api.awaitMain { list()!!.binding!!.ncvZSupport.visibility == android.view.View.VISIBLE }
        list()!!.binding!!.btnFilter.performClick()
        val options = { list()!!.childFragmentManager.fragments.filterIsInstance<ListSelectionBottomSheetFragment>().firstOrNull()?.binding?.rgListOptions?.children?.toList().orEmpty() }
        api.awaitMain { options().isNotEmpty() }
        options().first { (it as RadioButton).text == "Open" }.apply { isPressed = true }.performClick()
        api.awaitMain { list()!!.binding!!.btnFilter.text.toString() == "Open" }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, list()!!.binding!!.rvAllOrders.isShown)
    }

    /** A ticket that is a support conversation opens its chat (the ticket's deeplink) from the list. */
    @Test
    fun opensAConversationTicketInTheChat() {
        val home = home(CopyOnWriteArrayList())
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("get-all-ticket" in request.path!!) """{"tickets":[{"ticket_id":"T2","ticket_title":"Payout","is_one_support":true,""" +
                    """"deeplink":"partnerapp://unified-support?conversationId=c-9"}]}""" else "{}"
            )
        }
        home.handleDeepLink(Uri.parse("partnerapp://support-tickets"), null)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<SalesforceTicketsListFragment>().firstOrNull() }
        api.awaitMain { (list()?.binding?.rvAllOrders?.childCount ?: 0) > 0 }

        list()!!.binding!!.rvAllOrders.getChildAt(0).performClick()
        var intent = shadowOf(home).nextStartedActivity
        val opened = ArrayList<String>()
        while (intent?.component != null && opened.size < 4) {
            opened += intent.component!!.shortClassName.substringAfterLast('.')
            val next = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(next).nextStartedActivity
        }
        assertEquals(listOf("ExternalDeeplinkActivity", "ChatSDKDeepLinkRouter", "ChatSDKMainActivity"), opened)
    }
}
