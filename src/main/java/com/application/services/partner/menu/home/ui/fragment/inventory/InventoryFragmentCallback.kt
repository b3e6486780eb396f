/*
 * Handles fragment results and toolbar clicks for the inventory screen. The mode fixed at
 * construction decides how a result bundle is read. A nonzero mode stores the chosen order type in
 * the shared view model, reloads the inventory and refreshes the title. Mode zero reads an
 * out-of-stock bundle and either applies a stock change or asks for a scroll back to the item. A
 * click on the drawer menu item opens the host activity's more screen.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.InputSelectionItem

internal class InventoryFragmentCallback(
    private val fragment: InventoryViewFragment,
    private val mode: Int
) : FragmentResultListener, Toolbar.OnMenuItemClickListener {
    // Mode 0 handles out-of-stock results, any other mode handles the order type selection
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (mode != 0) {
            // The order type is stored before the reload so the reload reads the new value. An
            // absent or empty selection falls back to "DELIVERY_TAKEAWAY".
            fragment.menuSharedViewModel?.apply {
                this.orderTypeName =
                    result.getParcelableArrayList<InputSelectionItem>("selected_input_items")
                        ?.firstOrNull()?.value
                        ?: "DELIVERY_TAKEAWAY"
            }
            // If menuSharedViewModel is null, the selection is not stored and the reload uses
            // "DELIVERY_TAKEAWAY".
            fragment.inventoryViewModel.loadInventory(
                isRefresh = true,
                menuOrderType = fragment.menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
            )
            fragment.updateTitle()
        } else
            (result.getParcelable<MenuOOSData>("oos_data")).let { oosData ->
                when (result.getInt("operation_result", Activity.RESULT_CANCELED)) {
                    // An OK result is acted on only for the "OOS_request" key. Other keys are
                    // ignored.
                    Activity.RESULT_OK ->
                        when (requestKey) {
                            "OOS_request" ->
                                oosData?.let {
                                    // An updateType equal to 9 or 8 goes to markAddOnOOS. Any
                                    // other value, including null, is dispatched by operationType.
                                    if (it.updateType?.equals(9) != true &&
                                        it.updateType?.equals(8) != true
                                    )
                                        // Operation types other than mark out of stock and mark in
                                        // stock do nothing.
                                        when (it.operationType) {
                                            OOSTimingsFragment.OOSOperationType.OPERATION_MARK_OUT_OF_STOCK ->
                                                fragment.markOutOfStock(oosData)
                                            OOSTimingsFragment.OOSOperationType.OPERATION_MARK_IN_STOCK ->
                                                fragment.markInStock(oosData)
                                            else -> Unit
                                        }
                                    else
                                        fragment.inventoryViewModel.markAddOnOOS(oosData)
                                }
                            else -> Unit
                        }
                    else -> oosData?.let {
                        // A non-OK result asks the view model to scroll back to the item. A
                        // missing position becomes -1, and a null oosData skips this step.
                        fragment.inventoryViewModel.postScrollToItem(it.itemPosition ?: -1, it.parentEntityId)
                    }
                }
            }
    }

    /**
     * Returns true, consuming the click, only for the drawer item. It returns true even when the
     * activity is not a BaseActivity and nothing opens.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean =
        if (item?.itemId == R.id.menu_bar_drawer) {
            (fragment.activity as? BaseActivity)?.showMoreFragment()
            true
        } else false
}
