package com.application.services.partner.support.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import android.os.Looper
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
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.application.services.uikit.customviews.MaterialDialog

@RunWith(AppTestRunner::class)
class RaiseSupportTicketFragmentTest {
    @get:Rule val api = AppServer()

    private val tickets = CopyOnWriteArrayList<String>()

    /** A help topic's "Raise a ticket" button (partnerapp://option) opens the ticket form. */
    private fun openForm(): RaiseSupportTicketFragment {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("ticket/create" in request.path!!) tickets += request.body.readUtf8()
                return MockResponse().setBody(
                    if ("ticket/create" in request.path!!) """{"ticket_id":"77","ticket_number":"TK-77"}"""
                    else if ("presigned-url" in request.path!!) """{"presigned_url":"${api.server.url("/docs/payslip.txt")}","file_path":"docs/payslip.txt"}"""
                    else """{"status":"success","options":[{"option_id":"11","type":"raise_ticket","text":{"value":"Payout issues"},""" +
                        """"meta":{"button":{"title":{"value":"Raise a ticket"},"action_type":"raise_ticket"}}}]}"""
                )
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://option?option_id=11"), null)
        val topic = { home.supportFragmentManager.fragments.filterIsInstance<SupportOptionDetailFragment>().firstOrNull() }
        api.awaitMain { topic()?.supportOption != null }
        topic()!!.binding.optionDetailBottomActionButton.performClick()
        val form = { home.supportFragmentManager.fragments.filterIsInstance<RaiseSupportTicketFragment>().firstOrNull() }
        api.awaitMain { form()?.binding != null }
        return form()!!
    }

    /** The form's submit sends the ticket with the typed issue. */
    @Test
    fun raisesATicket() {
        val form = openForm()
        form.binding!!.issueInput!!.setText("Payout not received")
        form.binding!!.submitButton.performClick()
        api.awaitMain { tickets.isNotEmpty() && (ShadowDialog.getLatestDialog() as? MaterialDialog)?.title?.contains("77") == true }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Payout not received", JSONObject(tickets.single()).getString("issue_description"))
    }

    /** A file attached on the form is uploaded and its path goes with the ticket. */
    @Test
    fun raisesATicketWithAFile() {
        val form = openForm()
        val file = File(form.requireContext().cacheDir, "payslip.txt").apply { writeText("paid?") }
        form.binding!!.attachView.performClick()
        val home = shadowOf(form.requireActivity())
        home.receiveResult(home.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        api.awaitMain { form.viewModel!!.selectedUri != null }
        form.binding!!.issueInput!!.setText("Payslip attached")
        form.binding!!.submitButton.performClick()
        api.awaitMain { tickets.isNotEmpty() && (ShadowDialog.getLatestDialog() as? MaterialDialog)?.title?.contains("77") == true }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("docs/payslip.txt", JSONObject(tickets.single()).getString("attachment_path"))
    }
}
