package com.application.services.partner.offer.ui.offerpreviewv2

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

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
}
