package com.application.services.partner.support.screens.tapes.addressinput

import android.net.Uri
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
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
class SupportAddressInputFragmentTest {
    @get:Rule val api = AppServer()

    /** A help topic that orders tapes: its button opens the address form, whose submit raises the tapes ticket. */
    @Test
    fun ordersTapesToTheTypedAddress() {
        val tickets = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("ticket/create" in request.path!!) tickets += request.body.readUtf8()
                return MockResponse().setBody(
                    """{"status":"success","options":[{"option_id":"12","type":"default","text":{"value":"Order tapes"},"meta":{"issue":"Tapes",""" +
                        """"ticket_description":"Tapes order","form_data":{},"button":{"title":{"value":"Order"},"action_type":"order_tapes"}}}]}"""
                )
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://option?option_id=12"), null)
        val topic = { home.supportFragmentManager.fragments.filterIsInstance<SupportOptionDetailFragment>().firstOrNull() }
        api.awaitMain { topic()?.supportOption != null }
        topic()!!.binding.optionDetailBottomActionButton.performClick()
        val form = { home.supportFragmentManager.fragments.filterIsInstance<SupportAddressInputFragment>().firstOrNull() }
        api.awaitMain { form()?.binding != null }
        form()!!.binding!!.phoneInput.editText!!.setText("9876543210")
        form()!!.binding!!.nameInput.editText!!.setText("1 Mall Road")
        form()!!.binding!!.actionButton.performClick()
        api.awaitMain { tickets.isNotEmpty() }

        assertEquals("Tapes order\n9876543210\n1 Mall Road", JSONObject(tickets.single()).getString("issue_description"))
    }
}
