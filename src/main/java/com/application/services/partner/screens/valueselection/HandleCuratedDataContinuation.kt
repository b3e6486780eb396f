package com.application.services.partner.screens.valueselection

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.order.FilterTypeItem.FilterCheckBoxItem
import com.application.services.partner.data.model.order.FilterTypeItem.FilterRadioItem
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Runs [block] in the view model's scope, off the main thread. */
fun ValueSelectionViewModel.process(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.Default, block = block)

/**
 * Shows the curated rows of [action]: the rows already selected become the starting selection
 * (radio rows through updateSelections, checkbox rows as options of their key), the sheet's
 * buttons come from the action, and the action button then follows areValuesSelected.
 */
fun ValueSelectionViewModel.handleCuratedData(bottomSheetAction: OpenBottomSheetAction?, uiList: List<ListItem>) {
    this.bottomSheetAction = bottomSheetAction
    uiList.forEach { item ->
        when (item) {
            is FilterRadioItem -> if (item.isSelected) {
                selectedRadioItem = item
                ValueSelectionViewModel.updateSelections(this, item.resolveKey(), item)
            }

            is FilterCheckBoxItem -> {
                val key = item.resolveKey()
                val options = filterOptions.getOrPut(key) { mutableSetOf() }
                val labels = filterLabels.getOrPut(key) { mutableListOf() }
                if (item.isSelected) {
                    options.add(item.identityConfig?.value ?: item.filterValue)
                    labels.add(item.title?.toString().nullToEmpty())
                }
            }
        }
    }
    stateFlow.update {
        it.copy(
            uiList = uiList,
            primaryButton = bottomSheetAction?.primaryButton?.buttonData ?: it.primaryButton,
            secondaryButton = bottomSheetAction?.secondaryButton?.buttonData ?: it.secondaryButton
        )
    }
    process {
        val enabled = areValuesSelected()
        stateFlow.update { it.copy(isActionButtonEnabled = enabled) }
    }
}

/** A tap on the sheet's checkbox flips it and the primary button with it (toggleButtonState). */
fun ValueSelectionViewModel.onCheckboxPressed() = toggleButtonState()
