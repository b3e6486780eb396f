package com.application.services.partner.support.ui.fragments

import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import android.view.View
import android.widget.TextView
import com.application.services.partner.support.databinding.TicketPreviewBinding
import com.application.services.partner.support.screens.selectcontactdetails.SelectContactDetailsBottomSheet
import com.application.services.partner.support.screens.selecttimeslot.SelectTimeSlotBottomSheet
import com.google.android.material.datepicker.MaterialDatePicker
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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

    /** A topic that offers a call back: a day, a time slot and a contact are picked, and the button books the call. */
    @Test
    fun asksForACallBack() {
        val booked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("schedule-appointment" in request.path!!) booked += request.body.readUtf8()
                return MockResponse().setBody(
                    if ("schedule-appointment" in request.path!!) """{"status":"success"}"""
                    else if ("contacts/get-details" in request.path!!) """{"contact_details":[{"short_title":"Owner","details":""" +
                        """[{"type":"name","data":{"name":"Asha"}},{"type":"phone","data":{"number":"9876543210"}}]}]}"""
                    else """{"status":"success","options":[{"option_id":"12","type":"default","text":{"value":"Call me back"},"meta":{""" +
                        """"button":{"title":{"value":"Schedule call"},"action_type":"schedule_appointment"},""" +
                        """"tile":[{"type":"date_time_picker","data":{"title":"When should we call?","time_values":[{"slot_id":3,"display_value":"10 - 11 AM"}]}}]}}]}"""
                )
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://option?option_id=12"), null)
        val topic = { home.supportFragmentManager.fragments.filterIsInstance<SupportOptionDetailFragment>().firstOrNull() }
        val row = { id: Int -> topic()?.viewBinding?.optionDetailRV?.findViewById<View>(id) }
        api.awaitMain { row(R.id.dateTimeTileDatePicker) != null }
        val page = topic()!!
        row(R.id.dateTimeTileDatePicker)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = page.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        row(R.id.dateTimeTileTimePicker)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val slots = page.childFragmentManager.fragments.filterIsInstance<SelectTimeSlotBottomSheet>().single()
        api.awaitMain { (slots.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        slots.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("10 - 11 AM", (row(R.id.dateTimeTileTimePicker) as TextView).text.toString())
        // The contact sheet lists the outlet's contacts from the server; the picked one is called back.
        row(R.id.dateTimeTileContactPicker)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val contacts = page.childFragmentManager.fragments.filterIsInstance<SelectContactDetailsBottomSheet>().single()
        val list = { contacts.view?.findViewById<RecyclerView>(R.id.listView) }
        api.awaitMain { (list()?.childCount ?: 0) > 0 }
        list()!!.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("a picker reopened", page.childFragmentManager.fragments.isEmpty())
        assertTrue(page.binding.optionDetailBottomActionButton.isEnabled)
        page.binding.optionDetailBottomActionButton.performClick()
        api.awaitMain { booked.isNotEmpty() }

        val sent = JSONObject(booked.single())
        assertNotNull(sent.optString("date", null))
        assertEquals(3, sent.getInt("slot_id"))
        assertEquals("9876543210", sent.getJSONObject("user").getString("phone"))
    }

    /** Opens the help centre on option 10 (the support home) with [reply] as every answer. */
    private fun openHelpCentre(reply: String, code: (String) -> Int = { 200 }): TabbedMainActivity {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setResponseCode(code(request.path!!)).setBody(reply)
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("salesforce_chat_sdk", """{"is_active":1,"root_option_id":"10"}""")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://option-list?option_id=10"), null)
        return home
    }

    /** The help centre's entries that open a sheet or a screen of their own (other help, raise a ticket, order details) open it. */
    @Test
    fun entriesOpenTheirSheetOrScreen() {
        for ((type, opened) in listOf("others" to OtherHelpSupportBottomSheet::class.java, "raise_ticket_pop_up" to
            com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet::class.java, "order_detail" to SupportOrderDetailFragment::class.java)) {
            val home = openHelpCentre("""{"status":"success","options":[{"option_id":"10","text":{"value":"Help centre"},"options":[""" +
                """{"option_id":"11","type":"$type","text":{"value":"Entry"}}]}]}""")
            val page = { home.supportFragmentManager.fragments.filterIsInstance<NewSupportFragment>().firstOrNull() }
            val row = { page()?.binding?.rvSupport?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { "Entry" in texts(it) } } }
            api.awaitMain { row() != null }
            row()!!.performClick()
            val shown = { (home.supportFragmentManager.fragments + page()!!.childFragmentManager.fragments).firstOrNull { opened.isInstance(it) }?.view }
            api.awaitMain { shown() != null }
            assertNotNull(type, shown())
        }
    }

    /** The help centre's contact-details entry lists the option's contact fields; the filled form is sent as a ticket. */
    @Test
    fun sendsContactDetails() {
        val home = openHelpCentre("""{"status":"success","options":[{"option_id":"10","text":{"value":"Help centre"},"options":[""" +
            """{"option_id":"11","type":"input_contact_details","text":{"value":"Entry"},"meta":{"button":{"title":{"value":"Send"},"issue":"contacts"}},""" +
            """"options":[{"text":{"value":"Owner"},"options":[{"type":"input_text","text":{"value":"Email"}}]}]}]}]}""")
        val sent = CopyOnWriteArrayList<String>()
        val answer = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                answer.dispatch(request).also { if ("ticket/create" in request.path!!) sent += request.body.readUtf8() }
        }
        val page = { home.supportFragmentManager.fragments.filterIsInstance<NewSupportFragment>().firstOrNull() }
        val row = { page()?.binding?.rvSupport?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { "Entry" in texts(it) } } }
        api.awaitMain { row() != null }
        row()!!.performClick()
        val form = { home.supportFragmentManager.fragments.filterIsInstance<SupportContactDetailsFragment>().firstOrNull()?.contentBinding }
        api.awaitMain { (form()?.rvContactDetails?.childCount ?: 0) > 0 }
        editText(form()!!.rvContactDetails)!!.setText("owner@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        form()!!.btnAction.performClick()
        api.awaitMain { sent.isNotEmpty() }

        assertEquals("contacts", JSONObject(sent.single()).getString("issue_type"))
        assertTrue("owner@example.com" in JSONObject(sent.single()).getString("issue_description"))
    }

    /** A contact-details entry whose fields the server keeps ("api") loads them by its id, and its form lists them. */
    @Test
    fun loadsTheFieldsOfAnApiContactDetailsEntry() {
        val home = openHelpCentre("""{"status":"success","options":[{"option_id":"10","text":{"value":"Help centre"},"options":[""" +
            """{"option_id":"11","type":"input_contact_details","action":{"type":"api","value":"api"},"text":{"value":"Entry"}}]}]}""")
        val answer = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = if ("\"11\"" !in request.body.readUtf8()) answer.dispatch(request)
                else MockResponse().setBody("""{"status":"success","options":[{"option_id":"11","type":"input_contact_details","text":{"value":"Entry"},""" +
                    """"options":[{"text":{"value":"Owner"},"options":[{"type":"input_text","text":{"value":"Email"}}]}]}]}""")
        }
        val page = { home.supportFragmentManager.fragments.filterIsInstance<NewSupportFragment>().firstOrNull() }
        val row = { page()?.binding?.rvSupport?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { "Entry" in texts(it) } } }
        api.awaitMain { row() != null }
        row()!!.performClick()
        val form = { home.supportFragmentManager.fragments.filterIsInstance<SupportContactDetailsFragment>().firstOrNull()?.contentBinding?.rvContactDetails }
        api.awaitMain { form()?.let { editText(it) } != null }

        assertTrue("Owner" in texts(form()!!))
    }

    /** The support home's "view all tickets" action opens the ticket list. */
    @Test
    fun homeOpensAllTickets() {
        val home = openHelpCentre("""{"status":"success","options":[{"option_id":"10","text":{"value":"Help centre"}}]}""")
        val page = { home.supportFragmentManager.fragments.filterIsInstance<NewSupportFragment>().firstOrNull() }
        val action = { page()?.view?.findViewById<View>(com.application.services.partner.zmfeaturesupport.R.id.tvAction) }
        api.awaitMain { action()?.isShown == true }
        action()!!.performClick()
        api.awaitMain { home.supportFragmentManager.fragments.any { it is SalesforceTicketsListFragment } }

        assertTrue(home.supportFragmentManager.fragments.any { it is SalesforceTicketsListFragment })
    }

    /** A help centre whose load fails shows the no-content view instead of the page; its retry loads the page. */
    @Test
    fun failedLoadRetriesFromTheNoContentView() {
        val home = openHelpCentre("{}") { if ("support/fetch" in it) 500 else 200 }
        val page = { home.supportFragmentManager.fragments.filterIsInstance<NewSupportFragment>().firstOrNull() }
        api.awaitMain { page()?.binding?.ncvZSupport?.actionButton?.isShown == true }
        assertEquals(View.GONE, page()!!.binding!!.rvLayout.visibility)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody("""{"status":"success","options":[{"option_id":"10","text":{"value":"Help centre"}}]}""")
        }
        page()!!.binding!!.ncvZSupport.actionButton.performClick()
        api.awaitMain { page()!!.binding!!.rvLayout.visibility == View.VISIBLE && page()!!.binding!!.optionContainer.visibility == View.VISIBLE }
        assertEquals(View.GONE, page()!!.binding!!.ncvZSupport.visibility)
    }

    /** A topic's video preview opens the video. */
    @Test
    fun opensTheTopicsVideo() {
        val home = openHelpCentre("""{"status":"success","options":[{"option_id":"10","text":{"value":"Help centre"},""" +
            """"youtube_details":{"videos":[{"id":"v1","video_title":"Payouts","video_embed_url":"https://video.example/v1"}]}}]}""")
        val page = { home.supportFragmentManager.fragments.filterIsInstance<NewSupportFragment>().firstOrNull() }
        api.awaitMain { page()?.binding?.optionYoutubePreviewView?.isShown == true }
        page()!!.binding!!.optionYoutubePreviewView.performClick()

        assertEquals("https://video.example/v1", shadowOf(home).nextStartedActivity?.dataString)
    }

    private fun editText(view: View): android.widget.EditText? = view as? android.widget.EditText
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
