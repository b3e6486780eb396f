package com.application.services.partner.offer.ui.offerpreviewv2

import android.net.Uri
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2Fragment
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.screens.valueselection.ValueSelectBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class OfferPreviewV2ViewModelTest {
    @get:Rule val api = AppServer()

    /** The chosen offer is previewed; once the OTP is verified it is created with the previewed values, and the answer is shown. */
    @Test
    fun createsThePreviewedOfferWithTheVerifiedOtp() {
        val vm = OfferViewModelFactory(RuntimeEnvironment.getApplication()).create(OfferPreviewV2ViewModel::class.java)
        api.reply("""{"postback_params":"pb-1","action_buttons":[{"text":"Confirm"}]}""")
        vm.fetchOfferPreview(mapOf("offer_type" to 1, "discount" to "50", "unset" to null))
        api.awaitMain { vm.state.value.actionButtons.isNotEmpty() }
        val preview = api.request().requestUrl!!
        assertEquals("merchant-gw/app/offers/create/preview-offer", preview.encodedPath.trimStart('/'))
        assertEquals(listOf("discount", "offer_type"), preview.queryParameterNames.sorted())
        assertEquals("1", preview.queryParameter("offer_type"))
        assertEquals("Confirm", vm.state.value.actionButtons.single().text.toString())

        api.reply("""{"header":{"title":{"text":"Offer created"}},"snippets":[]}""")
        vm.onOtpSubmitted("create_offer", "tok-9") // what the OTP sheet's verification hands on
        api.awaitMain { vm.requestOtp().value?.status == Resource.Status.SUCCESS }
        val create = api.request()
        assertEquals("/merchant-gw/app/offers/create/create-promo", create.path)
        assertEquals("tok-9", create.getHeader("X-Zomato-OTP-Token"))
        assertEquals("create_offer", create.getHeader("X-Zomato-OTP-Action-Type"))
        assertEquals(
            JsonParser.parseString("""{"offer_type":"1","discount":"50","postback_params":"pb-1"}"""),
            JsonParser.parseString(create.body.readUtf8()),
        )
        assertEquals("Offer created", vm.bottomSheetEvent.value?.stickyHeader?.title?.value)
    }

    /** The offer preview link shows the offer; its confirm button asks for the OTP, and the verified offer is created. */
    @Test
    fun confirmsThePreviewedOfferFromItsLink() {
        val replies = mapOf(
            "preview-offer" to """{"postback_params":"pb-1","action_buttons":[{"text":"Confirm","click_action":{"type":"otp_verification","otp_verification":{"action_type":"create_offer"}}}]}""",
            "authentication/verify" to """{"token":"tok-9"}""",
            "create-promo" to """{"header":{"title":{"text":"Offer created"}},"snippets":[]}""",
        )
        val asked = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request }
                .setBody(replies.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://offers/offer-preview-v2?offer_type=1&discount=50"), null)
        val preview = { home.supportFragmentManager.fragments.filterIsInstance<OfferPreviewV2Fragment>().firstOrNull() }
        api.awaitMain { preview()?.binding?.primaryButton?.tag != null }
        preview()!!.binding!!.primaryButton!!.performClick()
        val sheet = { preview()!!.childFragmentManager.fragments.filterIsInstance<OtpVerificationBottomSheet>().firstOrNull() }
        api.awaitMain { sheet()?.binding != null }
        sheet()!!.binding!!.otpInput!!.setText("123456")
        sheet()!!.binding!!.cancelButton.performClick()
        api.awaitMain { asked.any { "create-promo" in it.path!! } && preview()!!.childFragmentManager.fragments.any { it is ValueSelectBottomSheet && it.view != null } }
        shadowOf(Looper.getMainLooper()).idle()

        val create = asked.first { "create-promo" in it.path!! }
        assertEquals("tok-9 create_offer", "${create.getHeader("X-Zomato-OTP-Token")} ${create.getHeader("X-Zomato-OTP-Action-Type")}")
        assertEquals(JsonParser.parseString("""{"offer_type":"1","discount":"50","postback_params":"pb-1"}"""), JsonParser.parseString(create.body.readUtf8()))
    }

    /** The offer config link's choices go, on "Activate", to the offer's preview. */
    @Test
    fun activatesTheConfiguredOfferIntoItsPreview() {
        val asked = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request }
                .setBody(if ("preview-offer" in request.path!!) "{}" else """{"results":[],"action_buttons":[{"text":"Activate"}]}""")
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://offers/offer-config-v2?offer_type=1&discount=50"), null)
        val config = { home.supportFragmentManager.fragments.filterIsInstance<OfferConfigV2Fragment>().firstOrNull() }
        api.awaitMain { config()?.viewModel?.stateFlow?.value?.isSaveButtonEnabled == true }
        config()!!.binding!!.actionButton!!.performClick()
        api.awaitMain { asked.any { "preview-offer" in it.path!! } }

        val preview = asked.first { "preview-offer" in it.path!! }.requestUrl!!
        assertEquals("1 50", "${preview.queryParameter("offer_type")} ${preview.queryParameter("discount")}")
    }
}
