package com.application.services.partner.promos.view

import android.net.Uri
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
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
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class PromoDetailFragmentTest {
    @get:Rule val api = AppServer()

    private val stop = """"promo_status_buttons":[{"text":"Stop","value":"3","action":"CONFIRM"}]"""
    private val answers = mapOf(
        "promos/fetch_offers" to """{"status":"success","data":{"delivery_promos_data":[{"promo_id":"p1",
            "promo_header":{"title":"Flat 50","status":{"value":"active","display_value":"Active"}},$stop}]}}""",
        "promos/get_offer_detail" to """{"status":"success","data":{"promo_id":"p1","promo_header":{"title":"Flat 50"},
            "promo_performance":{"performance_title":"Performance","layout":[{"title":"Orders","value":"42"}]},$stop}}""",
        "promos/update" to """{"status":"success","message":"Promo stopped","data":{}}""",
    )
    private val asked = CopyOnWriteArrayList<RecordedRequest>()

    /** Opens the promos link, goes to "Track performance" and taps the promo's "view details". */
    private fun openDetail(): PromoDetailFragment {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request
                return MockResponse().setBody(answers.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://promos"), null)
        val promos = { home.supportFragmentManager.fragments.filterIsInstance<PromoHomeFragment>().firstOrNull() }
        api.awaitMain { promos()?.binding != null }
        promos()!!.binding!!.contentView!!.currentItem = 1
        val list = { promos()!!.childFragmentManager.fragments.filterIsInstance<PromoListFragment>().firstOrNull() }
        api.awaitMain { list()?.mAdapter?.currentList?.isNotEmpty() == true }
        val rv = list()!!.binding!!.rvDeliveryPromo!!
        rv.measure(800, 1600); rv.layout(0, 0, 800, 1600)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.viewDetailsTv)!!.performClick()
        val detail = { home.supportFragmentManager.fragments.filterIsInstance<PromoDetailFragment>().firstOrNull() }
        api.awaitMain { detail()?.promoAdapter?.currentList?.isNotEmpty() == true }
        return detail()!!
    }

    /** A promo's details page loads the promo and shows its performance and its action buttons. */
    @Test
    fun showsThePromosPerformanceAndActions() {
        val detail = openDetail()
        assertTrue(asked.any { it.path == "/merchant-app/promos/get_offer_detail?promoId=p1" })
        assertTrue(detail.promoAdapter!!.currentList.any { it.toString().contains("Orders, value=42") })
        assertEquals("Stop", detail.binding!!.firstButton.text.toString())
    }

    /** Stopping a running promo from its details: confirm, enter the OTP, and the stop goes out with it. */
    @Test
    fun stopsTheRunningPromo() {
        val detail = openDetail()
        detail.binding!!.firstButton.performClick()
        api.awaitMain { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<View>(com.application.services.partner.R.id.btnPositive)!!.performClick()
        val sheet = { detail.childFragmentManager.findFragmentByTag("OtpVerificationBottomSheet") as OtpVerificationBottomSheet? }
        api.awaitMain { sheet()?.binding != null }
        sheet()!!.binding!!.otpInput!!.setText("123456")
        sheet()!!.binding!!.cancelButton.performClick()
        api.awaitMain { asked.any { it.path!!.contains("promos/update") } }

        val update = asked.first { it.path!!.contains("promos/update") }.body.readUtf8()
        assertTrue(update, update.contains("\"promo_id\":\"p1\"") && update.contains("\"button_status_value\":\"3\"") &&
            update.contains("\"otp\":\"123456\""))
    }

    /** The promo-create link's type goes with the promo to its preview. */
    @Test
    fun previewSendsTheLinksPromoType() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}").also { asked += request }
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://offers/promo-create?type=flat&category=delivery"), null)
        val preview = { home.supportFragmentManager.fragments.filterIsInstance<CreatePromoFragment>().firstOrNull()?.view
            ?.findViewById<View>(com.application.services.partner.R.id.btnPreview) }
        api.awaitMain { preview()?.isEnabled == true }
        preview()!!.performClick()
        api.awaitMain { asked.any { it.path!!.contains("promos/preview") } }

        val sent = asked.first { it.path!!.contains("promos/preview") }.body.readUtf8()
        assertTrue(sent, sent.contains("\"promoType\":\"flat\""))
    }
}
