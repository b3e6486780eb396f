/*
 * Rebuilds the troubleshoot list after one entry changes. Each TwoTextIconModel whose itemId
 * matches is replaced by the first item that buildListItems produces from the given texts and
 * permission flag, and the new list is then published to the UI state.
 */
package com.application.services.partner.screens.troubleshoot

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.viewrenderers.TwoTextIconModel
import com.application.services.uikit.utils.IconData
import com.zomato.commons.helpers.ListUtils2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun TroubleShootViewModel.updateViewBasedOnItemID(
    itemId: String,
    title: String,
    titleColor: IconData,
    subTitle: IconData,
    isEnablePermision: Boolean
) {
    viewModelScope.launch {
        // The code works on a copy so the list already in the state is never changed in place.
        // Assigning by index inside forEachIndexed is fine because the size stays the same.
        val mutableList = mutableUiState.value.uiList.toMutableList()
        mutableList.forEachIndexed { index, entry ->
            if (entry is TwoTextIconModel) {
                if (entry.itemId == itemId) {
                    // Because of the ?.let, a null result from getItemAtIndex leaves the old entry
                    // in place.
                    ListUtils2.getItemAtIndex(
                        0,
                        buildListItems(
                            title,
                            titleColor,
                            subTitle,
                            itemId,
                            showText = isEnablePermision
                        )
                    )?.let { updatedItem ->
                        mutableList[index] = updatedItem
                    }
                }
            }
        }
        // The state is updated even when no entry matched. In that case it receives a list equal
        // to the old one.
        mutableUiState.update {
            it.copy(
                uiList = mutableList
            )
        }
    }
}
