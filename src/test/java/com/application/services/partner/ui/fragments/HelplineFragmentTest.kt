package com.application.services.partner.ui.fragments

import android.net.Uri
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.viewrenderers.ClickableTextModel
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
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
class HelplineFragmentTest {
    @get:Rule val api = AppServer()

    /** The support screen (partnerapp://support) opens the helpline, which lists its two rows; "why offline" opens the delivery status. */
    @Test
    fun opensTheHelpline() {
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://support"), null)
        val support = { home.supportFragmentManager.fragments.filterIsInstance<SupportFragment>().firstOrNull() }
        api.awaitMain { support()?.view != null }
        support()!!.onItemClicked(ClickableTextModel(title = "Helpline", type = 5), 0)
        val helpline = { home.supportFragmentManager.fragments.filterIsInstance<HelplineFragment>().firstOrNull() }
        val list = { helpline()?.binding?.list }
        api.awaitMain { (list()?.childCount ?: 0) > 1 }

        assertEquals(2, list()!!.adapter!!.itemCount)
        list()!!.getChildAt(0).performClick()
        val status = { home.supportFragmentManager.fragments.any { it is ResDeliveryStatusFragment } }
        api.awaitMain(status)
        assertTrue(status())
    }

    /** An outlet that is online (delivery status 0) sees its status title in the theme's primary text colour. */
    @Test
    fun showsAnOnlineDeliveryStatus() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("restaurant/delivery-status" in request.path!!) """{"delivery_status":0,"title":"You are online"}""" else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://support"), null)
        val support = { home.supportFragmentManager.fragments.filterIsInstance<SupportFragment>().firstOrNull() }
        api.awaitMain { support()?.view != null }
        support()!!.onItemClicked(ClickableTextModel(title = "Helpline", type = 5), 0)
        val list = { home.supportFragmentManager.fragments.filterIsInstance<HelplineFragment>().firstOrNull()?.binding?.list }
        api.awaitMain { (list()?.childCount ?: 0) > 1 }
        list()!!.getChildAt(0).performClick()
        val title = { home.supportFragmentManager.fragments.filterIsInstance<ResDeliveryStatusFragment>().firstOrNull()?.binding?.tvTitle }
        api.awaitMain { title()?.text?.toString() == "You are online" }

        assertEquals("You are online", title()!!.text.toString())
        assertEquals(0xFF1C1C1C.toInt(), title()!!.currentTextColor)
    }
}
