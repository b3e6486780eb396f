package com.application.services.partner.support.screens.escalation

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
class SupportEscalationFragmentTest {
    @get:Rule val api = AppServer()

    /** Support escalation (partnerapp://support_escalation) lists the contacts; escalating to one sends the typed reason and shows the raised complaint. */
    @Test
    fun escalatesToAContact() {
        val raised = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("escalation-metric/raise" in request.path!!) raised += request.body.readUtf8()
                return MockResponse().setBody(
                    if ("escalation-metric/get" in request.path!!) """{"escalation_pocs_data":[{"title":"Asha (Account manager)","escalation_enabled":true,""" +
                        """"ticket_create_details":{"title":"Escalation","email_to":["am@mail.example"],"email_body":"Please help","complaint_raised_body":{"title":"Escalated to Asha"}}}]}"""
                    else """{"status":"success"}"""
                )
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        PartnerSettings.putBoolean("is_support_escalation_enabled", true)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_support_escalation_enabled" to true))
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://support_escalation"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<SupportEscalationFragment>().firstOrNull() }
        val row = { page()?.binding?.rvPoc?.getChildAt(0) }
        api.awaitMain { row() != null }
        row()!!.findViewById<View>(R.id.btnEscalate)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page()!!.childFragmentManager.fragments.filterIsInstance<EscalateEmailBodyBottomSheet>().single()
        sheet.requireView().findViewById<EditText>(R.id.txtReason)!!.setText("No payout for 2 weeks")
        sheet.requireView().findViewById<View>(R.id.btnSubmit)!!.performClick()
        api.awaitMain { raised.isNotEmpty() && ShadowDialog.getLatestDialog() is MaterialDialog }

        assertEquals("No payout for 2 weeks", JSONObject(raised.single()).getString("reason"))
        assertEquals("Escalated to Asha", (ShadowDialog.getLatestDialog() as MaterialDialog).title)
    }

    /** The escalation page shows the outlet's most recent ticket; tapping it opens the ticket's details. */
    @Test
    fun opensTheRecentTicket() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("escalation-metric/get" in request.path!!) """{"heading":"Escalate","ticket":{"ticket_id":"T-9","ticket_title":"Payout late"},"escalation_pocs_data":[]}"""
                else { asked += request.path!!; "{}" }
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putBoolean("is_support_escalation_enabled", true)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_support_escalation_enabled" to true))
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://support_escalation"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<SupportEscalationFragment>().firstOrNull() }
        api.awaitMain { page()?.binding?.tvTicketTitle?.text?.toString() == "Payout late" }
        page()!!.binding!!.recentTicket.performClick()
        api.awaitMain { asked.any { "ticket_id=T-9" in it } }

        assertEquals(true, asked.any { "support/ticket/get?ticket_id=T-9" in it })
    }
}
