package com.zomato.android.zcommons.referralScratchCard.view

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.PartnerSettings
import com.zomato.android.zcommons.referralScratchCard.ScratchCardLauncher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okio.Buffer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
class DetailedScratchCardActivityV2Test {
    @get:Rule val api = AppServer()

    /**
     * A v2 card opened by the launcher as the app opens it: its overlay image (served) becomes the scratch layer, and a
     * finger drawn across the card past its threshold claims the reward and the card closes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun scratchingRevealsAndClaims() {
        val asked = CopyOnWriteArrayList<String>()
        val png = Buffer().also { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it.outputStream()) }
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = (if (request.path == "/overlay-v2.png") MockResponse().setBody(png.clone())
                else MockResponse().setBody("{}")).also { asked += request.path!! + request.body.readUtf8() }
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        val data = MerchantApp.gson.fromJson("""{"scratch_card_version":"v2","scratch_threshold":20,"snippet_data":{"snippet_type":"v2_image_text_snippet_type_40",
            "v2_image_text_snippet_type_40":{"overlay_container":{"image":{"url":"${api.server.url("/overlay-v2.png")}"}}}},
            "success_action":{"type":"api_call_on_tap","api_call_on_tap":{"url":"v1/rewards/claim","post_body":"{\"card_id\":\"9\"}"}}}""",
            ScratchCardDetailData::class.java)
        ScratchCardLauncher.launchScratchCard(home, ActionItemData("scratch_card", data), null, "Zomato-Android-Merchant")
        val card = Robolectric.buildActivity(DetailedScratchCardActivityV2::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val scratch = card.binding.scratchView
        api.awaitMain { scratch.revealListener != null }
        // The card's stand-in layout sizes nothing, so the scratch layer is given a card's size.
        scratch.layout(0, 0, 600, 400)

        val claimed = { asked.any { "/v1/rewards/claim" in it } }
        val target = card.binding.snippetContainer.getChildAt(0)
        val at = IntArray(2).also { scratch.getLocationOnScreen(it) }
        val time = SystemClock.uptimeMillis()
        for (y in 0..scratch.height step 100) for (x in 0..scratch.width step 40) {
            if (claimed()) break
            val before = scratch.revealProgress
            val action = if (x == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            target.dispatchTouchEvent(MotionEvent.obtain(time, time, action, (at[0] + x).toFloat(), (at[1] + y).toFloat(), 0))
            if (x > 0) api.awaitMain { scratch.revealProgress != before || claimed() }
        }
        api.awaitMain { claimed() && card.isFinishing }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("/v1/rewards/claim{\"card_id\":\"9\"}"), asked.filter { "claim" in it })
        assertTrue(card.isFinishing)
    }
}
