package com.application.services.partner.order.ui.fragments.reviews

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
class ReviewDetailFragmentTest {
    @get:Rule val api = AppServer()

    /** A review's page (partnerapp://review-detail): the typed reply is sent for the review. */
    @Test
    fun sendsAReply() {
        val replies = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("reviews/post/reply" in request.path!!) replies += request.body.readUtf8()
                return MockResponse().setBody("""{"status":"success","can_reply":true}""")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://review-detail?review_id=R1&res_id=11"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<ReviewDetailFragment>().firstOrNull() }
        api.awaitMain { page()?.binding != null }
        page()!!.binding!!.etMsg.setText("Thank you!")
        page()!!.binding!!.ivSend.performClick()
        api.awaitMain { replies.isNotEmpty() }

        val sent = JSONObject(replies.single())
        assertEquals("R1", sent.getString("review_id"))
        assertEquals("Thank you!", sent.getString("comment"))
    }
}
