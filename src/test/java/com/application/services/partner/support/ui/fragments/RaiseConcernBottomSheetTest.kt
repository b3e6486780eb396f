package com.application.services.partner.support.ui.fragments

import android.net.Uri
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

@RunWith(AppTestRunner::class)
class RaiseConcernBottomSheetTest {
    @get:Rule val api = AppServer()

    /** partnerapp://raise-concern: the sheet loads the dispute options and raises a ticket with the typed concern. */
    @Test
    fun raisesTheTypedConcern() {
        val tickets = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("ticket/create" in request.path!!) tickets += request.body.readUtf8()
                return MockResponse().setBody(
                    if ("get-dispute-options" in request.path!!) """{"options":[{"title":{"text":"Late"},"issue_description":"Late"}],""" +
                        """"ticket_params":{"issue":"Winback","sub_issue":"Refund","option_id":"5"}}""" else """{"status":"success"}"""
                )
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://raise-concern?tabId=3&type=winback"), null)
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<RaiseConcernBottomSheet>().firstOrNull() }
        api.awaitMain { sheet()?.viewModel?.ticketParams != null }
        sheet()!!.binding!!.inputText.setText("Customer was rude")
        sheet()!!.binding!!.actionButton.performClick()
        api.awaitMain { tickets.isNotEmpty() }

        assertEquals("Customer was rude", JSONObject(tickets.single()).getString("issue_description"))
    }
}
