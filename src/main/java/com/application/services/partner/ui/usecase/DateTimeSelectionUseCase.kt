package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Writes a picked date or time into the form selector whose identifier matches the config; the
 * work is done by DateSelectionContinuation and TimeSelectionContinuation, which return a new list
 * (or the same one when no field matches).
 */
class DateTimeSelectionUseCase {

    fun onDateSelected(
        timestamp: Long,
        identityConfig: IdentityConfig?,
        action: OpenDatePickerAction?,
        text: String?,
        uiList: List<ListItem>
    ): List<ListItem> = DateSelectionContinuation(action, timestamp, uiList, identityConfig, text).invoke()

    /** The offer config screen's name for the same date selection (no text of its own). */
    fun clearDateTimeSelection(
        timestamp: Long,
        identityConfig: IdentityConfig?,
        action: OpenDatePickerAction?,
        uiList: List<ListItem>
    ): List<ListItem> = onDateSelected(timestamp, identityConfig, action, null, uiList)

    fun getTimeSelectionContinuation(
        identityConfig: IdentityConfig?,
        selectedTime: String?,
        uiList: List<ListItem>
    ): List<ListItem> = TimeSelectionContinuation(uiList, identityConfig, selectedTime).invoke()
}
