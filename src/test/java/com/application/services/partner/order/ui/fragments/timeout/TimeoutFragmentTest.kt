package com.application.services.partner.order.ui.fragments.timeout

import android.net.Uri
import android.os.Looper
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.order.ui.fragments.PastOrdersFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class TimeoutFragmentTest {
    @get:Rule val api = AppServer()

    /** The order timeout screen (partnerapp://order-timeout) shows the server's button; tapping it follows the button's link. */
    @Test
    fun buttonFollowsItsLink() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("get-timeout-screen" in request.path!!) """{"submit_button":{"text":"See past orders","click_action":{"type":"deeplink","deeplink":{"url":"partnerapp://past-orders"}}}}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://order-timeout?asset_id=A1"), null)
        val button = { home.supportFragmentManager.fragments.filterIsInstance<TimeoutFragment>().firstOrNull()?.binding?.btnAction }
        api.awaitMain { button()?.text?.toString() == "See past orders" }
        button()!!.performClick()

        api.awaitMain { home.supportFragmentManager.fragments.any { it is PastOrdersFragment } }

        assertTrue(home.supportFragmentManager.fragments.toString(), home.supportFragmentManager.fragments.any { it is PastOrdersFragment })
    }
}
