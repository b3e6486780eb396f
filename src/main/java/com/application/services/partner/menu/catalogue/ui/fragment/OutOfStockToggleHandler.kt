/*
 * Reacts to the out-of-stock switch on the catalogue edit screen for the single item being edited.
 * Switching on sends a stock visibility update straight through the view model, with a toggle
 * request built for the CATALOGUE entity type. Switching off requires a network connection: it
 * builds out-of-stock data for the item and either shows the configured freebie dialog, whose
 * dismiss and confirm actions receive that data, or goes directly to the out-of-stock timings
 * picker. Without a network the list is redrawn from its data and a no-internet toast is shown.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.menu.home.ui.HomeAction as MenuItemClickEvent
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.utils.MenuAnalyticsTracker
import com.application.services.partner.utils.getOrDefaultNonNull
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class OutOfStockToggleHandler(private val fragment: EditCatalogueFragment) :
    Function1<Pair<String?, Any?>, Unit> {
    override fun invoke(event: Pair<String?, Any?>) {
        val action = event.second as MenuItemClickEvent.ListItemFlag
        // A null flag counts as off, so it takes the out-of-stock path.
        val isChecked = action.flag == true
        val itemPosition = action.listPosition
        fragment.viewModel?.let { viewModel ->
            viewModel.menuItem?.let { menuItem ->
                val itemId = menuItem.itemId
                // Turning the item back on needs no confirmation and returns early; without a menu
                // view model nothing is sent.
                if (isChecked) {
                    val entityIds = arrayListOf(itemId)
                    fragment.menuViewModel?.let { menuViewModel ->
                        val request = MenuSharedViewModel
                            .buildToggleRequest("", "", true, entityIds, "CATALOGUE", menuViewModel.orderTypeName)
                        fragment.viewModel?.updateStockVisibility(entityIds, "", true, "", itemPosition, "CATALOGUE", request)
                    }
                    return@let
                }
                if (isNetworkAvailable()) {
                    val oosData = MenuOOSData().apply {
                        entityIds = arrayListOf(itemId)
                        this.itemPosition = itemPosition
                        // updateType 0 and the item position travel with this data to whichever of
                        // the dialog or the timings picker handles it next.
                        updateType = 0
                        entityType = "CATALOGUE"
                    }
                    // The dialog appears only when the item carries the freebie label and the
                    // dialog map has a FREEBIE entry; for example, a freebie item with no such
                    // entry goes straight to the timings picker.
                    val hasFreebieLabel = fragment.viewModel != null && menuItem.labels?.contains("freebie") == true
                    val freebieDialogData = this@OutOfStockToggleHandler.fragment.menuViewModel?.secondaryInfo?.dialogMap?.getOrDefaultNonNull("FREEBIE", null)
                    if (hasFreebieLabel && freebieDialogData != null) {
                        freebieDialogData.showDialog(
                            this@OutOfStockToggleHandler.fragment.requireContext(),
                            defaultDismissMillis = 0L,
                            onDismiss = OosToggleDismissAction(
                                this@OutOfStockToggleHandler.fragment,
                                oosData,
                                freebieDialogData,
                                menuItem
                            ),
                            onPositiveButtonClick = OosToggleDialogListener(
                                this@OutOfStockToggleHandler.fragment,
                                oosData,
                                freebieDialogData,
                                menuItem
                            ),
                            iconSize = AppContextHolder.mContext.resources.getDimensionPixelSize(
                                R.dimen.dialog_icon_bg_size
                            )
                        )
                        // The impression event is recorded as soon as the dialog is shown, keyed
                        // by the item id.
                        MenuAnalyticsTracker.trackFreebieData(
                            "menu_item_oos_toggle_pre_dialog_impression",
                            "edit_menu_screen",
                            freebieDialogData,
                            menuItem.itemId
                        )
                    } else {
                        this@OutOfStockToggleHandler.fragment.showOosTimings(oosData)
                    }
                } else {
                    this@OutOfStockToggleHandler.fragment.adapter.notifyDataSetChanged()
                    this@OutOfStockToggleHandler.fragment.context?.showShortToast(AppContextHolder.mContext.resources.getString(R.string.no_internet))
                }
            }
        }
    }
}
