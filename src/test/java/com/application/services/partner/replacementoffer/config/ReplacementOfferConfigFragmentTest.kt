package com.application.services.partner.replacementoffer.config

import android.net.Uri
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.gson.JsonParser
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
class ReplacementOfferConfigFragmentTest {
    @get:Rule val api = AppServer()

    /** The config form's chosen discount is saved: the OTP is asked and verified, and the offer is created with it. */
    @Test
    fun createsTheOfferWithTheChosenValue() {
        val answers = mapOf(
            "get-replacement-offer-config" to """{"title":"Replacement offer","results":[
              {"layout_config":{"snippet_type":"form_element_selection_type_1"},"data":{"top_container":{"title":{"text":"Discount"}},
                 "items":[{"title":{"text":"10%"},"identity":{"id":"discount","hash":"10"}},
                          {"title":{"text":"20%"},"identity":{"id":"discount","hash":"20"}}]}}],
              "action_buttons":[{"text":"Save","click_action":{"type":"otp_verification","otp_verification":{"action_type":"create_replacement_offer"}}}]}""",
            "authentication/init" to """{"hash":"h-1","retry_interval_in_seconds":30}""",
            "authentication/verify" to """{"token":"tok-9"}""",
            "create-replacement-offer" to """{"status":"success","message":"Created"}""",
        )
        val asked = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request
                return MockResponse().setBody(answers.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://replacement-offer-config"), null)
        val config = { home.supportFragmentManager.fragments.filterIsInstance<ReplacementOfferConfigFragment>().firstOrNull() }
        api.awaitMain { config()?.adapter?.currentList?.any { it.toString().contains("20%") } == true }
        val form = config()!!
        val rv = form.binding!!.rv
        rv.measure(800, 1600); rv.layout(0, 0, 800, 1600)
        rv.findViewHolderForAdapterPosition(form.adapter.currentList.indexOfFirst { it.toString().contains("20%") })!!.itemView.performClick()
        api.awaitMain { form.viewModel.pendingHeaders["discount"] == "20" }

        form.binding!!.actionButton.performClick()
        val sheet = { form.childFragmentManager.fragments.filterIsInstance<OtpVerificationBottomSheet>().firstOrNull() }
        api.awaitMain { sheet()?.binding != null && asked.any { it.path!!.contains("authentication/init") } }
        sheet()!!.binding!!.otpInput!!.setText("123456")
        sheet()!!.binding!!.cancelButton.performClick()
        api.awaitMain { asked.any { it.path!!.contains("create-replacement-offer") } }

        val create = asked.first { it.path!!.contains("create-replacement-offer") }
        assertEquals("tok-9", create.getHeader("X-Zomato-OTP-Token"))
        assertEquals("create_replacement_offer", create.getHeader("X-Zomato-OTP-Action-Type"))
        assertEquals(JsonParser.parseString("""{"discount":"20"}"""), JsonParser.parseString(create.body.readUtf8()))
    }
}
