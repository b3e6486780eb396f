/*
 * Reads the selected item from the menu view model, asks the helper for a new row list built from
 * the adapter's current list and submits it, so the adapter applies the change as a list update.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.uikit.utils.ButtonData

/**
 * Expands or collapses the item's rows when the view-more or view-less button is tapped.
 */
class ViewMoreToggleHandler(val fragment: EditCatalogueFragment) : (ButtonData?) -> Unit {


    override fun invoke(buttonData: ButtonData?) {
        buttonData?.let {
            // Any other action type, or null button data, leaves the list unchanged.
            if (it.actionType == "VIEW_MORE") {
                // The selected value must be a MenuItemRVData or null; any other type makes the
                // cast throw.
                fragment.menuViewModel?.selectedItem?.let { selectedItem ->
                    (selectedItem.value as MenuItemRVData?)?.let { menuItem ->
                        val helper = fragment.viewModel?.helper
                        val rows = helper?.buildPriceRows(
                            menuItem, true, fragment.mAdapter.currentList
                        )
                        fragment.mAdapter.submitList(rows)
                    }
                }
            } else if (it.actionType == "VIEW_LESS") {
                fragment.menuViewModel?.selectedItem?.let { selectedItem ->
                    (selectedItem.value as MenuItemRVData?)?.let { menuItem ->
                        val helper = fragment.viewModel?.helper
                        // Passing false asks the helper for the collapsed rows, the mirror of the
                        // true passed in the view-more branch.
                        val rows = helper?.buildPriceRows(
                            menuItem, false, fragment.mAdapter.currentList
                        )
                        fragment.mAdapter.submitList(rows)
                    }
                }
            }
        }
    }
}
