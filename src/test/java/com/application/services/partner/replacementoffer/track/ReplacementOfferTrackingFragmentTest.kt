package com.application.services.partner.replacementoffer.track

import android.net.Uri
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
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

@RunWith(AppTestRunner::class)
class ReplacementOfferTrackingFragmentTest {
    @get:Rule val api = AppServer()

    /** The tracking link shows the running replacement offer; its stop button, OTP-verified, stops it. */
    @Test
    fun stopsTheReplacementOffer() {
        val answers = mapOf(
            "get-replacement-offers-history" to """{"page_title":{"text":"Replacement offer"},"results":[],
              "primary_button":{"text":"Stop offer","click_action":{"type":"otp_verification","otp_verification":{"action_type":"stop_replacement_offer"}}}}""",
            "authentication/verify" to """{"token":"tok-9"}""",
            "update-replacement-offer" to """{"status":"success","message":"Stopped"}""",
        )
        val asked = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request }
                .setBody(answers.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://replacement-offer-track"), null)
        val track = { home.supportFragmentManager.fragments.filterIsInstance<ReplacementOfferTrackingFragment>().firstOrNull() }
        api.awaitMain { track()?.binding?.primaryButton?.text?.toString() == "Stop offer" }
        track()!!.binding!!.primaryButton!!.performClick()
        val sheet = { track()!!.childFragmentManager.fragments.filterIsInstance<OtpVerificationBottomSheet>().firstOrNull() }
        api.awaitMain { sheet()?.binding != null }
        sheet()!!.binding!!.otpInput!!.setText("123456")
        sheet()!!.binding!!.cancelButton.performClick()
        api.awaitMain { asked.any { "update-replacement-offer" in it.path!! } }

        val stop = asked.first { "update-replacement-offer" in it.path!! }
        assertEquals("tok-9 stop_replacement_offer", "${stop.getHeader("X-Zomato-OTP-Token")} ${stop.getHeader("X-Zomato-OTP-Action-Type")}")
    }
}
