package com.application.services.partner.promos.viewmodels

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.promos.repos.PromosViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class PromoHistoryVMTest {
    @get:Rule val api = AppServer()

    /** Past promos come from the server a page at a time; the status filter shows only the promos in that status. */
    @Test
    fun loadsPastPromosAndFiltersThemByStatus() {
        // As PromoViewModelFactory builds it, on the repository of the app's promos client.
        val vm = PromoHistoryVM(PromosViewModel(RuntimeEnvironment.getApplication()).repository)
        api.reply(
            """{"status":"success","data":{"delivery_promos_data":[
              {"promo_id":"p1","promo_header":{"title":"Flat 50","status":{"value":"active"}}},
              {"promo_id":"p2","promo_header":{"title":"Flat 20","status":{"value":"expired"}}},
              {"promo_header":{"title":"No id"}}]}}""",
        )
        vm.refreshPromos()
        api.awaitMain { vm.promosResult.value?.data?.size == 2 }
        val request = api.request().requestUrl!!
        assertEquals("merchant-app/promos/fetch_offers", request.encodedPath.trimStart('/'))
        assertEquals("1", request.queryParameter("history"))
        assertEquals("0", request.queryParameter("start"))
        assertFalse("a short page is the last", vm.hasMore)

        vm.selectedFilters = listOf(FilterTypeItem.FilterCheckBoxItem(type = "status", filterValue = "expired"))
        vm.filterPromosList()
        api.awaitMain { vm.promosResult.value?.data?.size == 1 }
        assertEquals("p2", (vm.promosResult.value!!.data!!.single() as PromoCuratorItem).promoData.promoId)
    }
}
