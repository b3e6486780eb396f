package com.application.services.partner.ui.fragments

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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class ProfileBottomSheetTest {
    @get:Rule val api = AppServer()

    /** More's profile sheet logs out: its confirmed logout sends the logout to the server. */
    @Test
    fun logoutReachesServer() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.method + " " + request.path
                return MockResponse().setBody("{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.toggleDrawer()
        val more = { home.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().firstOrNull() }
        api.awaitMain { more()?.isResumed == true }

        more()!!.binding!!.ivProfile.performClick()
        val sheet = { more()!!.childFragmentManager.fragments.filterIsInstance<ProfileBottomSheet>().firstOrNull() }
        api.awaitMain { sheet()?.isResumed == true }
        sheet()!!.binding!!.btnLogout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        api.awaitMain { asked.any { it.contains("auth/logout") } }

        assertTrue(asked.toString(), asked.any { it == "POST /auth/logout" })
    }
}
