package com.application.services.partner.offer.ui.trackoffer

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class TrackOffersViewModelTest {
    @get:Rule val api = AppServer()

    private fun page(cards: Int) =
        """{"active_offers_count":$cards,"ratecard_list":[${List(cards) { "{}" }.joinToString(",")}]}"""

    /** Track offers pages the reporting in tens: a full page asks for more from where it ended, a short one stops. */
    @Test
    fun pagesTheOffersReportingUntilAShortPage() {
        val vm = OfferViewModelFactory(RuntimeEnvironment.getApplication()).create(TrackOffersViewModel::class.java)

        api.reply(page(10))
        vm.getTrackOffers()
        api.awaitMain { vm.trackOffersListLive.value?.status == Resource.Status.SUCCESS }
        val first = api.request().requestUrl!!
        assertEquals("merchant-gw/app/offers/track/get-offers-reporting", first.encodedPath.trimStart('/'))
        assertEquals("0", first.queryParameter("offset"))
        assertEquals("10", first.queryParameter("limit"))
        assertTrue(vm.hasMoreOffers)
        assertEquals(10, vm.offerCountLive.value)

        vm.loadState = LoadState.LOAD_MORE
        api.reply(page(3))
        vm.getTrackOffers()
        api.awaitMain { vm.offset == 13 }
        assertEquals("10", api.request().requestUrl!!.queryParameter("offset"))
        assertFalse(vm.hasMoreOffers)
    }

    /** A load more cancelled by another while its offers are being curated leaves the offset: the next one asks for that page again. */
    @Test
    fun aLoadMoreCancelledWhileCuratingDoesNotSkipItsPage() {
        val vm = OfferViewModelFactory(RuntimeEnvironment.getApplication()).create(TrackOffersViewModel::class.java)
        api.reply(page(10))
        vm.getTrackOffers()
        api.awaitMain { vm.trackOffersListLive.value?.status == Resource.Status.SUCCESS }
        api.request()

        // Every thread of the default pool, where the offers are curated, is held until the next load has been asked
        // for, so the page stays in curation however fast the machine is.
        val threads = maxOf(2, Runtime.getRuntime().availableProcessors())
        val holding = CountDownLatch(threads)
        val held = CountDownLatch(1)
        repeat(threads) { CoroutineScope(Dispatchers.Default).launch { holding.countDown(); held.await() } }
        assertTrue(holding.await(20, TimeUnit.SECONDS))
        try {
            vm.loadState = LoadState.LOAD_MORE
            api.reply(page(11))
            vm.getTrackOffers()
            // The main looper a task at a time, until the page has arrived and gone off to be curated (its count is set
            // just before); the curated offers' return to the main thread is left waiting.
            val main = shadowOf(Looper.getMainLooper())
            val end = System.currentTimeMillis() + 20000
            while (vm.offerCountLive.value != 11 && System.currentTimeMillis() < end) if (main.isIdle) Thread.sleep(5) else main.runOneTask()
            assertEquals(11, vm.offerCountLive.value)

            api.reply(page(3))
            vm.getTrackOffers()
            assertEquals("10", api.request().requestUrl!!.queryParameter("offset"))
            assertEquals("10", api.request().requestUrl!!.queryParameter("offset"))
        } finally {
            held.countDown()
        }
    }

    /** A failed load keeps the rows already shown beside the error. */
    @Test
    fun aFailedLoadKeepsTheRowsShown() {
        val vm = OfferViewModelFactory(RuntimeEnvironment.getApplication()).create(TrackOffersViewModel::class.java)
        api.reply(page(2))
        vm.getTrackOffers()
        api.awaitMain { vm.trackOffersListLive.value?.status == Resource.Status.SUCCESS }
        val shown = vm.trackOffersListLive.value!!.data

        api.reply("{}", code = 500)
        vm.getTrackOffers()
        api.awaitMain { vm.trackOffersListLive.value?.status == Resource.Status.ERROR }
        assertEquals(shown, vm.trackOffersListLive.value!!.data)
    }

    /** Track offers (partnerapp://offers/track) lists the running offers; an offer's stop button, confirmed (its dialog may have no subtitle) and OTP-verified, stops it. */
    @Test
    fun stopsARunningOffer() {
        val card = """{"ratecard_id":"r-4","title":"20% off","buttons":[{"text":"Stop offer","action_type":"stop_offer"}],""" +
            """"stop_dialog":{"title":"Stop?","positive_btn":{"text":"Yes"}}}"""
        val asked = CopyOnWriteArrayList<RecordedRequest>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { asked += request }
                .setBody(if ("get-offers-reporting" in request.path!!) """{"active_offers_count":1,"ratecard_list":[$card]}""" else """{"status":"success"}""")
        }
        PartnerSettings.putString("access_token", "at-1")
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://offers/track"), null)
        val track = { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TrackOffersFragment>().firstOrNull() }
        val stop = { track()?.view?.also { it.measure(exactly(1080), exactly(2400)); it.layout(0, 0, 1080, 2400) }?.let { find(it, "Stop offer") } }
        api.awaitMain { stop() != null }
        stop()!!.performClick()
        api.awaitMain { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<View>(com.application.services.partner.R.id.btnPositive)!!.performClick()
        val sheet = { track()!!.childFragmentManager.findFragmentByTag(OtpVerificationBottomSheet.TAG) as OtpVerificationBottomSheet? }
        api.awaitMain { sheet()?.binding != null }
        sheet()!!.binding!!.otpInput!!.setText("123456")
        sheet()!!.binding!!.cancelButton.performClick()
        api.awaitMain { asked.any { "ratecard/delete" in it.path!! } }

        val stopped = asked.first { "ratecard/delete" in it.path!! }.body.readUtf8()
        assertTrue(stopped, "\"ratecard_id\":\"r-4\"" in stopped && "\"otp\":\"123456\"" in stopped)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun find(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }
}
