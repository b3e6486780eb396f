/*
 * One listener object serves two fragments: pull-to-refresh and fragment results reload a
 * RestaurantMenuFragment's menu, while closing the search view resets an InventoryViewFragment's
 * search. Each callback casts the held fragment to the type it needs, so it must be registered
 * only where that cast holds.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.menu.home.ui.fragment.inventory.InventoryViewFragment
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel2
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewmodels.LoadState

class RestaurantMenuListeners(private val fragment: TabsBaseFragment) : SwipeRefreshLayout.OnRefreshListener, FragmentResultListener, SearchView.OnCloseListener {
    override fun onRefresh() {
        val f = fragment as RestaurantMenuFragment
        val vm = f.viewModel
        if (vm != null) {
            vm.fetchRestaurantMenu(
                f.requireContext(),
                LoadState.PULL_TO_REFRESH,
                f.viewModel?.getOrderType(f.sharedViewModel?.orderTypeName)
            )
        }
    }

    /**
     * Every request key and result trigger the same refresh; the bundle is never read.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val f = fragment as RestaurantMenuFragment
        val vm = f.viewModel
        if (vm != null) {
            vm.refreshMenu(
                f.requireContext(),
                f.viewModel?.getOrderType(f.sharedViewModel?.orderTypeName)
            )
        }
    }

    override fun onClose(): Boolean {
        val f = fragment as InventoryViewFragment
        val searchView = f.searchView
        if (searchView != null) {
            // Passing false clears the text without submitting it as a query.
            searchView.setQuery("", false)
        }
        f.inventoryViewModel.searchText = null
        // Returning false lets SearchView go on with its default close handling.
        return false
    }
}
