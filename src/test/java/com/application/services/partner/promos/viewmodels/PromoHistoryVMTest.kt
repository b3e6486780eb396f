package com.application.services.partner.promos.viewmodels

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.promos.repos.PromosViewModel
import android.net.Uri
import android.view.View
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.promos.view.PromoFabMenuListener
import com.application.services.partner.promos.view.PromoFilterBottomSheet
import com.application.services.partner.promos.view.PromoHistoryFragment
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.customviews.fab.MenuFab
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import androidx.recyclerview.widget.RecyclerView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    /** The promo home's "Promo history" menu row lists past promos; its filter sheet's checked status narrows the list. */
    @Test
    fun filtersThePromoHistoryFromItsSheet() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("promos/fetch_offers" in request.path!!) """{"status":"success","data":{"delivery_promos_data":[
                  {"promo_id":"p1","promo_header":{"title":"Flat 50","status":{"value":"active"}}},
                  {"promo_id":"p2","promo_header":{"title":"Flat 20","status":{"value":"expired"}}}],
                  "filter_data":[{"category_name":"Promos","filters":[{"displayText":"Expired","value":"expired"}]}]}}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://promos"), null)
        val promos = { home.supportFragmentManager.fragments.filterIsInstance<PromoHomeFragment>().firstOrNull() }
        api.awaitMain { promos()?.binding != null }
        PromoFabMenuListener(promos()!!).onItemClick(MenuFab.MenuItem(title = "History", subTitle = "", menuId = "0x1301"), 0)
        val history = { home.supportFragmentManager.fragments.filterIsInstance<PromoHistoryFragment>().firstOrNull() }
        api.awaitMain { history()?.binding != null && history()!!.mAdapter.currentList.size == 2 }

        history()!!.binding!!.btnFilter!!.performClick()
        val sheet = { history()!!.childFragmentManager.findFragmentByTag(PromoFilterBottomSheet.TAG)?.view }
        val values = { sheet()?.findViewById<RecyclerView>(com.application.services.partner.R.id.rvItemFilter)?.also { it.measure(800, 1600); it.layout(0, 0, 800, 1600) } }
        api.awaitMain { (values()?.childCount ?: 0) > 0 }
        values()!!.getChildAt(0).apply { isPressed = true; performClick() }
        sheet()!!.findViewById<View>(com.application.services.partner.R.id.btnApply).performClick()
        api.awaitMain { history()!!.mAdapter.currentList.size == 1 }
        assertEquals("p2", (history()!!.mAdapter.currentList.single() as PromoCuratorItem).promoId)
    }
}
