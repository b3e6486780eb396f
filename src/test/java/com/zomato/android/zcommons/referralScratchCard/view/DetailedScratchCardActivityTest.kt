package com.zomato.android.zcommons.referralScratchCard.view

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
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DetailedScratchCardActivityTest {
    @get:Rule val api = AppServer()

    /** A revealed first-version scratch card (no version named) claims its reward through its API action. */
    @Test
    fun revealClaimsTheReward() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody("{}").also { asked += request.path!! }
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        val claim = MerchantApp.gson.fromJson(
            """{"type":"api_call_on_tap","api_call_on_tap":{"url":"v1/rewards/claim","post_body":"{\"card_id\":\"9\"}"}}""",
            ActionItemData::class.java
        )
        ScratchCardLauncher.launchScratchCard(home, ActionItemData("scratch_card", ScratchCardDetailData(successAction = claim)),
            null, "Zomato-Android-Merchant")
        val card = Robolectric.buildActivity(DetailedScratchCardActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        DetailedScratchCardActivity.onCardRevealed(card, claim)
        api.awaitMain { "/v1/rewards/claim" in asked }

        assertEquals(listOf("/v1/rewards/claim"), asked.filter { "claim" in it })
    }
}
