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
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertTrue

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

    /** The preview sheet, brought back after the app's process was ended, still shows its tiles. */
    @Test
    fun previewSheetKeepsItsTilesAfterProcessRestart() {
        val replies = mapOf(
            "get-discount-segments-page" to """{"snippets":[{"type":"offers_card_grid","data":[{"id":"c1","main_body":{"title":"Freebie"},
              "deeplink":"partnerapp://offers/offer-config?offer_type=freebie"}]}]}""",
            "custom-offers-config/get" to """{"screen_title":"Freebie","button_text":"Preview","snippets":[],
              "preview_config":{"screen_title":"Review","button_text":"Confirm","offer_type":"freebie",
              "snippets":[{"type":"terms","data":{"text":"Valid on weekdays"}}]}}""",
        )
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse()
                .setBody(replies.entries.firstOrNull { request.path!!.contains(it.key) }?.value ?: "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java).setup()
        val home = controller.get()
        home.handleDeepLink(Uri.parse("partnerapp://offers"), null)
        val cards = { home.supportFragmentManager.fragments.filterIsInstance<OffersHomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(com.application.services.partner.zmfeaturepromos.R.id.offerTypeRv) }
            ?.also { it.measure(800, 1600); it.layout(0, 0, 800, 1600) } }
        api.awaitMain { (cards()?.childCount ?: 0) > 0 }
        cards()!!.getChildAt(0).performClick()
        val form = { home.supportFragmentManager.fragments.filterIsInstance<CustomOffersFragment>().firstOrNull() }
        api.awaitMain { form()?.viewModel?.previewConfig != null }
        form()!!.binding!!.actionView!!.performClick()
        val tiles = { activity: TabbedMainActivity -> activity.supportFragmentManager.fragments.filterIsInstance<CustomOffersFragment>().firstOrNull()
            ?.childFragmentManager?.findFragmentByTag(CustomOfferPreviewBottomSheet.TAG)?.view
            ?.findViewById<RecyclerView>(com.application.services.partner.zmfeaturepromos.R.id.previewSheetList)?.adapter?.itemCount ?: 0 }
        api.awaitMain { tiles(home) > 0 }
        assertTrue("the sheet shows its tile before the restart", tiles(home) > 0)

        // The process ends in the background: the state is parcelled, and a new activity starts from it.
        controller.pause().stop()
        val state = Bundle().also { controller.saveInstanceState(it) }
        controller.destroy()
        val parcel = Parcel.obtain().apply { writeBundle(state); setDataPosition(0) }
        val restoredState = parcel.readBundle(TabbedMainActivity::class.java.classLoader)!!.also { parcel.recycle() }
        val restored = Robolectric.buildActivity(TabbedMainActivity::class.java).setup(restoredState).get()
        api.awaitMain { tiles(restored) > 0 }

        assertTrue("the restored sheet shows its tile", tiles(restored) > 0)
    }
}
