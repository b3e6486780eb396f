package com.application.services.partner.ui.fragments

import android.net.Uri
import android.os.Looper
import android.view.View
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
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ShareFeedbackFragmentTest {
    @get:Rule val api = AppServer()

    /** Share your feedback (partnerapp://share-your-feedback): the typed feedback is sent with the device's description. */
    @Test
    fun sendsTypedFeedback() {
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("feedback/share" in request.path!!) """{"status":"success","message":"Thanks"}""".also { sent += request.body.readUtf8() } else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://share-your-feedback"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<ShareFeedbackFragment>().firstOrNull()?.binding }
        api.awaitMain { screen() != null }
        screen()!!.etFeedback.setText("Printer setup was easy")
        screen()!!.btnSubmit.performClick()
        api.awaitMain { sent.isNotEmpty() && screen()!!.loader.visibility == View.GONE }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, sent.size)
        assertTrue(sent[0], sent[0].contains("\"feedback\":\"Printer setup was easy\"") && sent[0].contains("device_info"))
    }
}
