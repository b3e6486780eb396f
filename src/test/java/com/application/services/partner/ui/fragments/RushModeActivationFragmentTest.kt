package com.application.services.partner.ui.fragments

import android.net.Uri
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class RushModeActivationFragmentTest {
    @get:Rule val api = AppServer()

    /** The rush mode link shows the server's times; choosing one and confirming sends the activation. */
    @Test
    fun activatesWithChosenTime() {
        val toggles = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if (path.contains("rush-mode/toggle")) toggles += request.body.readUtf8()
                return MockResponse().setBody(when {
                    path.contains("rush-mode/get-ui") -> """{"rush_mode_activate_ui":{"options":[{"display_txt":"1 hour","value":"3600"}]}}"""
                    path.contains("rush-mode/toggle") -> """{"status":"success","message":"Rush mode on"}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://rush-mode"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<RushModeActivationFragment>().firstOrNull() }
        api.awaitMain { (page()?.binding?.rgOptions?.childCount ?: 0) > 0 }
        page()!!.binding!!.rgOptions.getChildAt(0).performClick()
        page()!!.binding!!.btnConfirm.performClick()
        api.awaitMain { toggles.isNotEmpty() }

        assertEquals(1, toggles.size)
        assertTrue(toggles[0], toggles[0].contains("\"action\":\"activate\"") && toggles[0].contains("\"expiry_time\":3600"))
    }

    /** While rush mode is on, the rush mode link opens the deactivate sheet; its button sends the deactivation. */
    @Test
    fun deactivatesFromTheSheet() {
        val toggles = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if (path.contains("rush-mode/toggle")) toggles += request.body.readUtf8()
                return MockResponse().setBody(when {
                    path.contains("rush-mode/get-ui") -> """{"rush_mode_deactivate_ui":{"title":"Rush mode is on","btn_txt":"Turn off"}}"""
                    path.contains("rush-mode/toggle") -> """{"status":"success","message":"Rush mode off"}"""
                    else -> "{}"
                })
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", resRushHourActive = true))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(Uri.parse("partnerapp://rush-mode"), null)
        val button = { home.supportFragmentManager.fragments.filterIsInstance<RushModeDeactivateBottomSheet>().firstOrNull()?.binding?.btnDeactivateRush }
        api.awaitMain { button()?.isEnabled == true && button()?.text?.toString() == "Turn off" }
        button()!!.performClick()
        api.awaitMain { toggles.isNotEmpty() }

        assertEquals(1, toggles.size)
        assertTrue(toggles[0], toggles[0].contains("\"action\":\"deactivate\""))
    }
}
