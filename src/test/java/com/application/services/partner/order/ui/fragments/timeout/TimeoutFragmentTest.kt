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
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.network.LiveConnectionManager
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.screens.inputselection.InputSelectionFragment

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

    /** A live order event on the order timeout screen loads the timeouts again: the newly served button shows. */
    @Test
    fun liveEventReloadsTheTimeouts() {
        val served = AtomicInteger()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("get-timeout-screen" in request.path!!) """{"submit_button":{"text":"${if (served.getAndIncrement() == 0) "First" else "Second"}"}}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        LiveConnectionManager.alertEvent.value = null
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://order-timeout?asset_id=A1"), null)
        val button = { home.supportFragmentManager.fragments.filterIsInstance<TimeoutFragment>().firstOrNull()?.binding?.btnAction }
        api.awaitMain { button()?.text?.toString() == "First" }
        LiveConnectionManager.alertEvent.value = AlertEvent.OrderTimeoutEvent(false, false)
        api.awaitMain { button()?.text?.toString() == "Second" }
        LiveConnectionManager.alertEvent.value = null

        assertEquals("Second", button()?.text?.toString())
    }

    /** The timeout screen's button linking to the input selection page (its api in the link's "api_object") lists what that api serves. */
    @Test
    fun buttonOpensTheInputSelectionList() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "get-timeout-screen" in request.path!! -> """{"submit_button":{"text":"Pick a reason","click_action":{"type":"deeplink",""" +
                    """"deeplink":{"url":"partnerapp://generic-input-selection","api_object":{"url":"v2/input-selection/timeout-reasons"}}}}}"""
                "input-selection/timeout-reasons" in request.path!! -> """{"results":[{"layout_config":{"snippet_type":"form_element_selection_type_1"},""" +
                    """"data":{"items":[{"title":{"text":"Kitchen busy"},"identity":{"id":"reason","hash":"busy"}}]}}]}"""
                else -> "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://order-timeout?asset_id=A1"), null)
        val button = { home.supportFragmentManager.fragments.filterIsInstance<TimeoutFragment>().firstOrNull()?.binding?.btnAction }
        api.awaitMain { button()?.text?.toString() == "Pick a reason" }
        button()!!.performClick()

        val list = { home.supportFragmentManager.fragments.filterIsInstance<InputSelectionFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv)?.also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) } }
        val shown = { ArrayList<View>().also { list()?.findViewsWithText(it, "Kitchen busy", View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } }
        api.awaitMain(shown)

        assertTrue(shown())
    }
}
