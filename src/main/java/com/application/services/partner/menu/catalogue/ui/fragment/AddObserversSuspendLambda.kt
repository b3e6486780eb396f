/*
 * Routes a choice made in a radio-style row to the first tag selector in the catalogue edit
 * screen's adapter list. If the choice is "non-mrp-item" and the selector is "mrp_tag_component",
 * the choice goes through tagDeleteSuspend on the main thread, which may ask the user to confirm
 * through a configured dialog. Every other case calls updateItemAndRefresh straight away.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.menu.catalogue.ui.model.ItemTagSelectorData
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun EditCatalogueFragment.addObserversSuspend(item: ListItem) {
    // Only the first ItemTagSelectorData is handled. Because forEachIndexed is inline, the returns
    // below leave addObserversSuspend itself. With no selector in the list, nothing happens.
    mAdapter.currentList.forEachIndexed { i, listItem ->
        if (listItem is ItemTagSelectorData) {
            // when mrp tag delete is requested get user confirmation before deleting tag and saving `EditMenuItem`
            if (listItem.id == "mrp_tag_component") {
                // The cast throws if item is not a TextWithRightRadioModel, but only after an mrp
                // selector has been found.
                when ((item as TextWithRightRadioModel).id) {
                    "non-mrp-item" -> {
                        // Showing a dialog needs the main thread, so the switch happens before
                        // tagDeleteSuspend runs.
                        withContext(Dispatchers.Main) {
                            tagDeleteSuspend(listItem, item, i)
                        }
                    }

                    else -> {
                        updateItemAndRefresh(listItem, item, i)
                    }
                }
                return
            }
            updateItemAndRefresh(listItem, item, i)
            return
        }
    }
}

private suspend fun EditCatalogueFragment.tagDeleteSuspend(
    listItem: ItemTagSelectorData,
    item: ListItem,
    i: Int,
) {
    val tags: List<String>? = viewModel?.menuItem?.tags
    if (actionType == 2 && tags != null && tags.contains("mrp-item")) {
        // Stays true when no "mrp_tag_delete_requested" dialog is configured, so the selector is
        // then updated directly instead of waiting for a choice in a dialog.
        var failed = true
        menuViewModel?.secondaryInfo?.errorDialogMap?.get("mrp_tag_delete_requested")
            ?.let {
                it.showDialog(
                    requireContext(),
                    this,
                    iconSize = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.dialog_icon_bg_size),
                    onAction = { action, payload ->
                    if (action == "remove_tag_and_save_item") {
                        payload?.let {
                            // Runs on Dispatchers.Default in the fragment's lifecycleScope, so it
                            // is cancelled along with the lifecycle. A null payload drops the
                            // action.
                            lifecycleScope.launch(Dispatchers.Default) {
                                mrpTagActionCoroutine(this@tagDeleteSuspend, payload)
                                // Save is requested once the tag action has finished.
                                withContext(Dispatchers.Main) {
                                    onSaveClicked()
                                }
                            }
                        }
                    } else if (action == "remove_tag") {
                        payload?.let {
                            lifecycleScope.launch(Dispatchers.Default) {
                                handleMrpTagDialog(this@tagDeleteSuspend, payload)
                            }
                        }
                    }
                })
                failed = false
            }
        if (failed)
            updateItemAndRefresh(listItem, item, i)
    } else {
        updateItemAndRefresh(listItem, item, i)
    }
}
