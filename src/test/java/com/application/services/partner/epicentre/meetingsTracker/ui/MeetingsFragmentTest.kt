package com.application.services.partner.epicentre.meetingsTracker.ui

import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MeetingsFragmentTest {
    @get:Rule val api = AppServer()

    /** The meetings screen (partnerapp://epicentre_meeting) loads the outlet's meetings and shows their page. */
    @Test
    fun showsTheMeetingsPage() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("meetings/get-data" in request.path!!) """{"title":"Your meetings","results":[]}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://epicentre_meeting"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<MeetingsFragment>().firstOrNull() }
        api.awaitMain { screen()?.binding?.toolbar?.title == "Your meetings" }

        assertEquals("Your meetings", screen()!!.binding!!.toolbar.title)
        assertNotNull((screen()!!.binding!!.recyclerView as RecyclerView).adapter)
    }
}
