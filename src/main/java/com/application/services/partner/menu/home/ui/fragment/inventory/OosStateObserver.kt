/*
 * Shows the outcome of a stock change request. The progress view is visible only while loading.
 * Success reloads the inventory with isOos set and shows the message. An error asks for a scroll
 * back to the affected item and shows the message.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.uikit.utils.showShortToast

internal class OosStateObserver(
    private val fragment: InventoryViewFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        fragment.binding?.progressView?.setVisibility(
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        )
        val message = resource.message
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Refreshes the inventory with the shared order type, defaulting to
                // "DELIVERY_TAKEAWAY", so the list reflects the new stock state.
                fragment.inventoryViewModel.loadInventory(
                    isRefresh = true,
                    isOos = true,
                    menuOrderType = fragment.menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
                )
                fragment.context?.showShortToast(message)
            }
            // The error data is read as MenuOOSData. When it is null, the scroll request gets
            // position -1 and a null parent id.
            Resource.Status.ERROR -> {
                (resource.data as MenuOOSData?).let { data ->
                    fragment.inventoryViewModel.postScrollToItem(data?.itemPosition ?: -1, data?.parentEntityId)
                }
                fragment.context?.showShortToast(message)
            }
            else -> Unit
        }
    }
}
