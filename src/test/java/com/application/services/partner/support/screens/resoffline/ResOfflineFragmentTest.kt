package com.application.services.partner.support.screens.resoffline

import android.net.Uri
import android.os.Looper
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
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
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class ResOfflineFragmentTest {
    @get:Rule val api = AppServer()

    /** "Why is my outlet offline" (partnerapp://why-res-offline): its go-online button, once confirmed, turns the outlet on. */
    @Test
    fun goesOnline() {
        val toggles = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("toggle-status" in request.path!!) toggles += request.body.readUtf8()
                return MockResponse().setBody(
                    if ("offline-details" in request.path!!) """{"title":{"value":"Outlet offline"},"button":{"title":{"value":"Go online"},"action_type":"res_toggle_on"}}"""
                    else """{"status":"success"}"""
                )
            }
        }
        val page = openPage()
        api.awaitMain { page()?.binding?.let { it.tvTitle.text.toString() == "Outlet offline" && it.btnRetry.isShown } == true }
        page()!!.binding!!.btnRetry.performClick()
        api.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        api.awaitMain { toggles.isNotEmpty() }

        assertEquals(1, toggles.size)
    }

    /** A page whose load fails shows the no-content view with a retry; the retry loads the page. */
    @Test
    fun failedLoadRetriesFromTheNoContentView() {
        var fail = true
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = if (fail && "offline-details" in request.path!!) MockResponse().setResponseCode(500)
                else MockResponse().setBody("""{"title":{"value":"Outlet offline"},"button":{"title":{"value":"Go online"},"action_type":"res_toggle_on"}}""")
        }
        val page = openPage()
        api.awaitMain { page()?.binding?.noContentView?.actionButton?.isShown == true }
        fail = false
        page()!!.binding!!.noContentView.actionButton.performClick()
        api.awaitMain { page()!!.binding!!.tvTitle.text.toString() == "Outlet offline" }
        assertEquals("Outlet offline", page()!!.binding!!.tvTitle.text.toString())
    }

    private fun openPage(): () -> ResOfflineFragment? {
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://why-res-offline"), null)
        return { home.supportFragmentManager.fragments.filterIsInstance<ResOfflineFragment>().firstOrNull() }
    }
}
