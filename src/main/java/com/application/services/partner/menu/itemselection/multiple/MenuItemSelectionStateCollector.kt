/*
 * Renders each emitted MenuItemSelectionState onto the bottom sheet. It submits the item list,
 * toggles the progress bar, and shows any unhandled error as a toast. It routes a pending click
 * action, delivers a result to the parent fragment before dismissing, and colours the action
 * button. One-shot values are read through getIfNotHandled, so a repeated state does not repeat a
 * toast, dialog or result.
 */
package com.application.services.partner.menu.itemselection.multiple

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.menu.itemselection.MenuItemSelectionState
import com.application.services.partner.menu.itemselection.multiple.collectionname.CollectionNameInputAction
import com.application.services.partner.menu.itemselection.multiple.collectionname.CollectionNameInputBottomSheet
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class MenuItemSelectionStateCollector(private val sheet: MultipleMenuItemSelectionBottomSheet) :
    FlowCollector<MenuItemSelectionState> {
    override suspend fun emit(value: MenuItemSelectionState) {
        val data = value
        sheet.listAdapter.value.submitList(data.menuItems)
        sheet.binding?.progressBar?.isVisible = data.isLoading
        sheet.context?.let { context ->
            showToast(
                R.color.sushi_merchant_grey_800,
                context,
                data.errorMessage?.getIfNotHandled()
            )
        }
        data.clickAction?.getIfNotHandled()?.let { clickAction ->
            if (clickAction.label == "open_menu_item_selection_collection_name_bottom_sheet") {
                val collectionInputAction = clickAction.extra as? CollectionNameInputAction
                val argBundle = sheet.viewModel.toBundle()
                CollectionNameInputBottomSheet().apply {
                    arguments = bundleOf(
                        "click_action" to collectionInputAction,
                        "arg_bundle" to argBundle
                    )
                }.also {
                    sheet.showDialog(it)
                }
            } else {
                sheet.interactionHelper.value.handleClick(
                    clickAction
                )
            }
        }

        data.result?.getIfNotHandled()?.let {
            // The bundle is posted under result_menu_item_selection for the parent fragment before
            // the sheet closes.
            sheet.parentFragmentManager.setFragmentResult("result_menu_item_selection", it)
            sheet.dismissAllowingStateLoss()
        }
        // Blue marks an enabled button and the tertiary colour a disabled one.
        sheet.binding?.actionButton?.setButtonColor(
            AppContextHolder.mContext.resources.getColor(
                if (data.isActionButtonEnabled) R.color.sushi_blue_500 else R.color.colorTertiary,
                AppContextHolder.mContext.theme
            )
        )

    }
}
