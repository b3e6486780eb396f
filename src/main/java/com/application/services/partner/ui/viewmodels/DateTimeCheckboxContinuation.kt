package com.application.services.partner.ui.viewmodels

import com.application.services.uikit.snippet.DateTimeSelectorRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.data.Resource

/**
 * Handles the validate time checkbox state change
 * and refreshes the date time selector above the checkbox.
 */
private suspend fun DeliverySettingsVM.handleDateTimeCheckbox(
    isChecked: Boolean,
    currentSnippetsData: List<ListItem>,
    checkboxPosition: Int
) {
    // A checked box turns time validation off, so validateTime is always the inverse of isChecked.
    validateTime = !isChecked
    
    // Update the DateTimeSelectorRVData: enabled only while the time is validated
    val dateTimeSelectorPosition = checkboxPosition - 1
    // The original list is copied so the emitted list is a new instance.
    val updatedList = currentSnippetsData.toMutableList()
    
    // The selector is expected directly above the checkbox; if that slot is missing or is another
    // type, the list is re-emitted unchanged.
    currentSnippetsData.getOrNull(dateTimeSelectorPosition)?.let { item ->
        if (item is DateTimeSelectorRVData) {
            // A fresh DateTimeSelectorRVData is built with every other field copied and only
            // isEnabled changed.
            updatedList[dateTimeSelectorPosition] = DateTimeSelectorRVData(
                defaultSelectedDate = item.defaultSelectedDate,
                maxDaysAllowed = item.maxDaysAllowed,
                layoutConfigData = item.layoutConfigData,
                minuteInterval = item.minuteInterval,
                isEnabled = validateTime,
                updateVisualTimeOnPastDate = item.updateVisualTimeOnPastDate
            )
        }
    }
    
    snippetsFlow.emit(Resource.success(updatedList))
    
    // Re-evaluate confirm button state
    shouldEnableConfirmBtn(isBusy, selectedDate)
}
