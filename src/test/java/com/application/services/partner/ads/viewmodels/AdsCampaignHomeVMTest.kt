package com.application.services.partner.ads.viewmodels

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.PartnerSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class AdsCampaignHomeVMTest {
    @get:Rule val api = AppServer()

    private fun viewModel(): AdsCampaignHomeVM {
        PartnerSettings.putString("res_id", "42")
        return AdsViewModelFactory(RuntimeEnvironment.getApplication()).create(AdsCampaignHomeViewModel::class.java)
    }

    /** The ads home lists the outlet's campaigns, and the next page starts where the server says. */
    @Test
    fun listsTheOutletsCampaigns() {
        val vm = viewModel()
        api.reply("""{"data": {"ads_campaigns_data": [{"campaign_id": "c-1", "name": "Lunch boost", "res_id": 42, "campaign_header": {}}], "has_more_ads": true, "from": 10}}""")

        vm.fetchCampaignList()
        api.awaitMain { vm.campaignsLiveData.value?.status == Resource.Status.SUCCESS }

        val request = api.request().requestUrl!!
        assertEquals("merchant-gw/app/ads/campaign/track", request.encodedPath.trimStart('/'))
        assertEquals("42", request.queryParameter("res_ids"))
        assertEquals("0", request.queryParameter("start"))
        assertTrue(vm.campaignsLiveData.value!!.data!!.isNotEmpty())
        assertEquals(10, vm.pageIndex)
    }

    /** A session the server no longer accepts (zCode 906) asks the screen to sign in again instead of listing. */
    @Test
    fun anUnauthorisedAnswerAsksToSignInAgain() {
        val vm = viewModel()
        api.reply("""{"zCode": 906, "authData": {}}""")

        vm.fetchCampaignList()
        api.awaitMain { vm.unauthorisedEvent.value != null }

        assertTrue(vm.unauthorisedEvent.value != null)
        assertTrue(vm.campaignsLiveData.value?.status != Resource.Status.SUCCESS)
    }
}
