/*
 * Shows the state of an inventory load in the fragment's views. While loading, one of two
 * indicators is shown, chosen by the view model's requestType. A successful load re-applies the
 * selected tab and rebuilds the title, switch tabs, FAB items and add-ons items. An error shows a
 * toast.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch

internal class LoadStateObserver(
    private val fragment: InventoryViewFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        // A NORMAL request uses the progress view and a PULL_TO_REFRESH request uses the swipe
        // spinner. Both are cleared once the status leaves LOADING.
        fragment.binding?.progressView?.setVisibility(
            if (fragment.inventoryViewModel.requestType == LoadState.NORMAL &&
                resource.status == Resource.Status.LOADING
            ) View.VISIBLE else View.GONE
        )
        fragment.binding?.swipeRefreshLayout?.isRefreshing =
            fragment.inventoryViewModel.requestType == LoadState.PULL_TO_REFRESH &&
                    resource.status == Resource.Status.LOADING
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Re-applies the current tab with the shared order type, defaulting to
                // "DELIVERY_TAKEAWAY", before the views below are rebuilt.
                fragment.inventoryViewModel.onTabSelected(
                    selectedTabId = fragment.inventoryViewModel.selectedTabId,
                    source = fragment.menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
                )
                fragment.updateTitle()
                fragment.setupSwitchTabs()
                // setupFabItems runs in a coroutine tied to the view lifecycle. It is cancelled if
                // the view is destroyed, and it may finish after buildAddOnsItems.
                fragment.viewLifecycleOwner.lifecycleScope.launch { setupFabItems(fragment) }
                fragment.buildAddOnsItems()
            }
            Resource.Status.ERROR -> {
                // Uses a generic string from the app-wide context when the resource has no
                // message. No toast appears if the fragment has no context.
                fragment.context?.showShortToast(
                    resource.message ?: AppContextHolder.mContext.resources.getString(
                        R.string.something_went_wrong
                    )
                )
            }
            else -> Unit
        }
    }
}
