package com.application.services.partner.offer.ui.customoffer

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.offer.ui.customoffer.preview.CustomOfferPreviewBottomSheet
import com.application.services.partner.offer.ui.home.OffersHomeFragment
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

@RunWith(AppTestRunner::class)
class CustomOffersFragmentTest {
    @get:Rule val api = AppServer()

    /** An offer card of the offers home opens its custom offer form; previewed and confirmed, the offer is created. */
    @Test
    fun createsTheCustomOfferFromItsCard() {
        val replies = mapOf(
            "get-discount-segments-page" to """{"snippets":[{"type":"offers_card_grid","data":[{"id":"c1","main_body":{"title":"Freebie"},
              "deeplink":"partnerapp://offers/offer-config?offer_type=freebie"}]}]}""",
            "custom-offers-config/get" to """{"screen_title":"Freebie","button_text":"Preview","snippets":[],
              "preview_config":{"screen_title":"Review","button_text":"Confirm","offer_type":"freebie","snippets":[]}}""",
            "custom-offers-config/post" to """{"status":"success"}""",
        )
        val asked = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request }
                .setBody(replies.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://offers"), null)
        val cards = { home.supportFragmentManager.fragments.filterIsInstance<OffersHomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(com.application.services.partner.zmfeaturepromos.R.id.offerTypeRv) }
            ?.also { it.measure(800, 1600); it.layout(0, 0, 800, 1600) } }
        api.awaitMain { (cards()?.childCount ?: 0) > 0 }
        cards()!!.getChildAt(0).performClick()
        val form = { home.supportFragmentManager.fragments.filterIsInstance<CustomOffersFragment>().firstOrNull() }
        api.awaitMain { form()?.viewModel?.previewConfig != null }
        form()!!.binding!!.actionView!!.performClick()
        val sheet = { form()!!.childFragmentManager.findFragmentByTag(CustomOfferPreviewBottomSheet.TAG)?.view }
        api.awaitMain { sheet() != null }
        sheet()!!.findViewById<View>(com.application.services.partner.zmfeaturepromos.R.id.previewSheetConfirm).performClick()
        api.awaitMain { asked.any { "custom-offers-config/post" in it.path!! } }

        val created = asked.first { "custom-offers-config/post" in it.path!! }.body.readUtf8()
        assertEquals(JsonParser.parseString("""{"offer_type":"freebie","source":"merchant-app"}"""), JsonParser.parseString(created))
    }
}
