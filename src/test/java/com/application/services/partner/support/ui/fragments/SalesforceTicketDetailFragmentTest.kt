package com.application.services.partner.support.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import java.io.File
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.support.databinding.BottomsheetTicketFeedbackOptionBinding
import com.application.services.partner.support.screens.feedback.NotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet.TicketFeedbackBottomSheet
import com.application.services.partner.support.screens.ticket.ticketfeedbackoptionbs.TicketFeedbackOptionBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class SalesforceTicketDetailFragmentTest {
    @get:Rule val api = AppServer()

    private val updates = CopyOnWriteArrayList<String>()
    private val feedbacks = CopyOnWriteArrayList<String>()

    /** Opens the details of ticket T1 (partnerapp://ticket-detail), which the server offers to reopen. */
    private fun openTicket(noAction: String = "feedback"): SalesforceTicketDetailFragment {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("ticket/update" in request.path!!) updates += request.body.readUtf8()
                if ("support/feedback" in request.path!!) feedbacks += request.body.readUtf8()
                return MockResponse().setBody(
                    if ("ticket/get" in request.path!!) """{"ticket":{"ticket_id":"T1","ticket_title":"Payout late","issue":"Payouts","status":"Open"},""" +
                        """"support_details":{"title":"Not resolved?"},"widget":{"question":"Was this helpful?","options":""" +
                        """[{"title":{"value":"Yes"},"type":"positive"},{"title":{"value":"No"},"type":"negative","action_type":"$noAction"}]}}"""
                    else """{"status":"success"}"""
                )
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://ticket-detail?ticketId=T1"), null)
        val detail = { home.supportFragmentManager.fragments.filterIsInstance<SalesforceTicketDetailFragment>().firstOrNull() }
        api.awaitMain { detail()?.issue != null }
        return detail()!!
    }

    /** A reply typed under the ticket is sent as the ticket's comment. */
    @Test
    fun sendsAReply() {
        val detail = openTicket()
        detail.binding!!.replyInput!!.setText("Still not paid")
        detail.binding!!.ivSend.performClick()
        api.awaitMain { updates.isNotEmpty() }

        val sent = JSONObject(updates.single())
        assertEquals("T1", sent.getString("ticket_id"))
        assertEquals("Still not paid", sent.getString("comments"))
    }

    /** A reply that the server fails to take stays typed, so it can be sent again; the reply it takes is cleared. */
    @Test
    fun failedReplyStaysToSendAgain() {
        val detail = openTicket()
        val served = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if ("ticket/update" in request.path!! && updates.isEmpty()) MockResponse().setResponseCode(500).also { updates += request.body.readUtf8() }
                else served.dispatch(request)
        }
        detail.binding!!.replyInput!!.setText("Still not paid")
        detail.binding!!.ivSend.performClick()
        api.awaitMain { updates.isNotEmpty() && detail.binding!!.progressBar.visibility == android.view.View.GONE }
        assertEquals("Still not paid", detail.binding!!.replyInput!!.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        detail.binding!!.ivSend.performClick()
        api.awaitMain { updates.size > 1 && detail.binding!!.replyInput!!.text.isEmpty() }
        assertEquals("Still not paid", JSONObject(updates[1]).getString("comments"))
        assertEquals("", detail.binding!!.replyInput!!.text.toString())
    }

    /** A file picked with the clip goes with the reply, named and encoded. */
    @Test
    fun sendsAReplyWithAFile() {
        val detail = openTicket()
        val file = File(detail.requireContext().cacheDir, "payslip.txt").apply { writeText("paid?") }
        detail.binding!!.ivAttach.performClick()
        val home = shadowOf(detail.requireActivity())
        home.receiveResult(home.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        api.awaitMain { detail.viewModel!!.selectedUri != null }
        detail.binding!!.replyInput!!.setText("Payslip attached")
        detail.binding!!.ivSend.performClick()
        api.awaitMain { updates.isNotEmpty() }

        val sent = JSONObject(updates.single())
        assertEquals("payslip.txt", sent.getString("attachment_name"))
        assertEquals("paid?", String(Base64.decode(sent.getString("attachment"), Base64.DEFAULT)))
    }

    /** "Reopen this ticket" sends the not-resolved comment for the ticket. */
    @Test
    fun reopensTheTicket() {
        val detail = openTicket()
        detail.binding!!.reopenButton.performClick()
        api.awaitMain { updates.isNotEmpty() }

        val sent = JSONObject(updates.single())
        assertEquals("T1", sent.getString("ticket_id"))
        assertEquals(detail.getString(com.application.services.partner.zmfeaturesupport.R.string.issue_not_resolved_reopen), sent.getString("comments"))
    }

    /** "Was this helpful": yes posts the ticket's feedback; no opens the sheet, which posts it with the typed reason. */
    @Test
    fun sendsHelpfulFeedbackForTheTicket() {
        val detail = openTicket()
        val widget = detail.binding!!.ticketDetailsHelpfulWidget.binding!!
        widget.tvOption1.performClick()
        api.awaitMain { feedbacks.isNotEmpty() }
        assertEquals("T1", JSONObject(feedbacks[0]).getString("ticket_id"))
        assertEquals("positive", JSONObject(feedbacks[0]).getString("feedback"))

        widget.tvOption2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = detail.childFragmentManager.fragments.filterIsInstance<NotHelpfulFeedbackBottomSheet>().single()
        sheet.binding!!.etIssue.setText("Still waiting")
        sheet.binding!!.btnSubmit.performClick()
        api.awaitMain { feedbacks.size > 1 }
        val no = JSONObject(feedbacks[1])
        assertEquals("T1", no.getString("ticket_id"))
        assertEquals("Payouts", no.getString("ticket_issue"))
        assertEquals("Still waiting", no.getString("description"))
    }

    /** "No" with the ticket feedback action (no tags) offers sharing feedback or reopening; the written feedback is posted for the ticket. */
    @Test
    fun notHelpfulSharesWrittenFeedback() {
        val detail = openTicket(noAction = "ticket_feedback")
        detail.binding!!.ticketDetailsHelpfulWidget.binding!!.tvOption2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = detail.childFragmentManager.fragments.filterIsInstance<TicketFeedbackOptionBottomSheet>().single()
        BottomsheetTicketFeedbackOptionBinding.bind(options.requireView()).ticketFeedbackOptionShareFeedbackButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = detail.childFragmentManager.fragments.filterIsInstance<TicketFeedbackBottomSheet>().single()
        sheet.binding!!.ticketFeedbackInput.setText("Still waiting")
        sheet.binding!!.ticketFeedbackActionButton.performClick()
        api.awaitMain { feedbacks.isNotEmpty() }

        val sent = JSONObject(feedbacks.single())
        assertEquals("T1", sent.getString("ticket_id"))
        assertEquals("negative", sent.getString("feedback"))
        assertEquals("Still waiting", sent.getString("description"))
    }

    /** Written feedback that the server fails to take leaves its sheet open with the error, so it can be sent again. */
    @Test
    fun failedWrittenFeedbackKeepsTheSheet() {
        val detail = openTicket(noAction = "ticket_feedback")
        val served = api.server.dispatcher
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if ("support/feedback" in request.path!!) MockResponse().setResponseCode(500).also { feedbacks += request.body.readUtf8() }
                else served.dispatch(request)
        }
        detail.binding!!.ticketDetailsHelpfulWidget.binding!!.tvOption2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = detail.childFragmentManager.fragments.filterIsInstance<TicketFeedbackOptionBottomSheet>().single()
        BottomsheetTicketFeedbackOptionBinding.bind(options.requireView()).ticketFeedbackOptionShareFeedbackButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = { detail.childFragmentManager.fragments.filterIsInstance<TicketFeedbackBottomSheet>().singleOrNull() }
        sheet()!!.binding!!.ticketFeedbackInput.setText("Still waiting")
        sheet()!!.binding!!.ticketFeedbackActionButton.performClick()
        api.awaitMain { feedbacks.isNotEmpty() && (sheet() == null || ShadowToast.getLatestToast() != null) }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(sheet()?.isAdded == true)
    }
}
