package com.application.services.partner.offer.ui.trackoffer

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.ui.viewmodels.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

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
}
