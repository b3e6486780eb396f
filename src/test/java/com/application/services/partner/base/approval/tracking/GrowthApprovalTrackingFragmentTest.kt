package com.application.services.partner.base.approval.tracking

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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class GrowthApprovalTrackingFragmentTest {
    @get:Rule val api = AppServer()

    /** The approval tracking link (partnerapp://offers/track-approval?type=ads) asks for the approvals of its type. */
    @Test
    fun asksForTheLinksType() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}").also { asked += request.path!! }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://offers/track-approval?type=ads"), null)
        api.awaitMain { asked.any { "approval/track" in it } }

        assertTrue(asked.toString(), asked.any { "growth/approval/track?type=ads" in it })
    }

    /** The growth home's approval tracking link hands its type on to the tracking page too. */
    @Test
    fun growthHomeAsksForTheLinksType() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}").also { asked += request.path!! }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://growth/track-approval?type=offers"), null)
        api.awaitMain { asked.any { "approval/track" in it } }

        assertTrue(asked.toString(), asked.any { "growth/approval/track?type=offers" in it })
    }
}
