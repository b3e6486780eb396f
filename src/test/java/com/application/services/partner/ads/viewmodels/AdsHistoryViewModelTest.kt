package com.application.services.partner.ads.viewmodels

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.utils.PartnerSettings
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class AdsHistoryViewModelTest {
    @get:Rule val api = AppServer()

    /** The ads history lists the outlet's past campaigns, one row a campaign. */
    @Test
    fun listsThePastCampaigns() {
        PartnerSettings.putString("res_id", "42")
        val vm = AdsViewModelFactory(RuntimeEnvironment.getApplication()).create(AdsHistoryViewModel::class.java)
        api.reply("""{"data": {"ads_campaigns_data": [{"campaign_id": "c-1", "res_id": 42, "campaign_header": {"title": "Lunch boost"}}], "has_more_ads": false}}""")

        vm.fetchData()
        api.awaitMain { vm.adsHistoryData.value != null }

        val request = api.request().requestUrl!!
        assertEquals("merchant-gw/app/ads/campaign/track", request.encodedPath.trimStart('/'))
        assertEquals("1", request.queryParameter("history"))
        assertEquals(1, vm.adsHistoryData.value!!.curators.size)
    }
}
