package com.application.services.partner.support.ui.fragments

import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.support.databinding.TicketPreviewBinding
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
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NewSupportFragmentTest {
    @get:Rule val api = AppServer()

    /** The help centre (partnerapp://option-list) lists the option's topics; tapping one opens it and loads its details. */
    @Test
    fun opensAHelpTopic() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { if ("support/fetch" in request.path!!) asked += it }
                return MockResponse().setBody(
                    if ("\"11\"" in body) """{"status":"success","options":[{"option_id":"11","type":"raise_ticket","text":{"value":"Payout issues"}}]}"""
                    else """{"status":"success","options":[{"option_id":"10","text":{"value":"Help centre"},"options":[""" +
                        """{"option_id":"11","type":"option_detail","action":{"type":"api","value":"api"},"text":{"value":"Payout issues"}}]}]}"""
                )
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://option-list?option_id=10"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<NewSupportFragment>().firstOrNull() }
        api.awaitMain { (page()?.binding?.rvSupport?.childCount ?: 0) > 0 }
        page()!!.binding!!.rvSupport.getChildAt(0).performClick()
        val topic = { home.supportFragmentManager.fragments.filterIsInstance<SupportOptionDetailFragment>().firstOrNull() }
        api.awaitMain { topic()?.supportOption?.type == "raise_ticket" }

        assertEquals(2, asked.size)
        assertEquals("Payout issues", topic()!!.headerBinding!!.tvTitle.text.toString())
    }

    /** The support home (the root option's list) draws the strip of recent tickets from the server's answer; a tap opens the ticket. */
    @Test
    fun homeShowsRecentTickets() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("get-all-ticket" in request.path!!) """{"tickets":[{"ticket_id":"T1","ticket_title":"Payout late","issue":"Payouts","status":"Open"}]}"""
                else if ("ticket/get?ticket_id=T1" in request.path!!) """{"ticket":{"ticket_id":"T1","issue":"Payouts","status":"Open"}}"""
                else """{"status":"success","options":[{"option_id":"10","text":{"value":"Help centre"},"options":[{"option_id":"11","text":{"value":"Payouts"}}]}]}"""
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        PartnerSettings.putString("salesforce_chat_sdk", """{"is_active":1,"root_option_id":"10"}""")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://option-list?option_id=10"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<NewSupportFragment>().firstOrNull() }
        val strip = { page()?.binding?.rvSupport?.getChildAt(0)?.findViewById<RecyclerView>(R.id.rvTicketsPreview)?.getChildAt(0) }
        api.awaitMain { strip() != null }

        assertEquals("Payout late", TicketPreviewBinding.bind(strip()!!).ticketPreviewTitle.text.toString())
        strip()!!.performClick()
        val detail = { home.supportFragmentManager.fragments.filterIsInstance<SalesforceTicketDetailFragment>().firstOrNull() }
        api.awaitMain { detail()?.issue != null }
        assertEquals("T1", detail()!!.ticketId)
    }
}
