package com.application.services.partner.offer.ui.offerconfig

import android.net.Uri
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.offer.ui.customoffer.CustomOffersFragment
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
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

@RunWith(AppTestRunner::class)
class OfferConfigFragmentTest {
    @get:Rule val api = AppServer()

    /** An offer from its config link is activated (the link opens only this page): no overlapping offer, the OTP typed, and the offer is created with it. */
    @Test
    fun activatesTheOfferWithTheOtp() {
        val asked = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request }.setBody("""{"status":"success","snippets":[]}""")
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://offers/offer-config?offer_id=o-7"), null)
        val config = { home.supportFragmentManager.fragments.filterIsInstance<OfferConfigFragment>().firstOrNull() }
        api.awaitMain { config()?.binding != null && asked.any { "get-offer-details" in it.path!! } }
        config()!!.binding!!.actionButton.performClick()
        val sheet = { config()!!.childFragmentManager.findFragmentByTag(OtpVerificationBottomSheet.TAG) as OtpVerificationBottomSheet? }
        api.awaitMain { sheet()?.binding != null }
        sheet()!!.binding!!.otpInput!!.setText("123456")
        sheet()!!.binding!!.cancelButton.performClick()
        api.awaitMain { asked.any { "ratecard/create" in it.path!! } }

        val created = asked.first { "ratecard/create" in it.path!! }.body.readUtf8()
        assertTrue(created, "o-7" in created && "123456" in created)
        assertTrue("the link opened the custom offer form too", home.supportFragmentManager.fragments.none { it is CustomOffersFragment })
    }
}
