/*
 * Applies each emitted selection state to the sheet's views. The adapter receives the new item
 * list, and the action button's state follows whether an item is selected. The progress loader is
 * shown only while loading, and the error message is handed to a toast.
 */
package com.application.services.partner.menu.itemselection

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

/** Collects [MenuItemSelectionState] updates and updates UI accordingly. */
class MenuItemSelectionStateCollector(
    private val sheet: MenuItemSelectionBottomSheet
) : FlowCollector<MenuItemSelectionState> {
    override suspend fun emit(value: MenuItemSelectionState) {
        value.also { state ->
            with(sheet) {
                (adapterLazy.value as ListAdapter).submitList(state.menuItems)
                // The button follows selectedItem rather than isActionButtonEnabled.
                binding?.actionButton?.setButtonState(state.selectedItem != null)
                binding?.progressLoader?.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                context?.let {
                    // This runs on every emission while a context exists, and the message is null
                    // when no error is set.
                    showToast(
                        R.color.sushi_merchant_grey_800,
                        it,
                        state.errorMessage?.getValue()
                    )
                }
            }
        }
    }
}
