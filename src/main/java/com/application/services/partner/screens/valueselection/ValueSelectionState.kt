/*
 * Immutable UI state for a value selection screen, covering list items, action button enablement
 * and label, optional buttons and disclaimer, and checkbox display.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The actionButtonText default calls AppContextHolder.mContext.getString whenever no text is
 * passed, so that context must be set before such a state is constructed.
 */
data class ValueSelectionState(
    val uiList: List<ListItem> = emptyList(),
    val isActionButtonEnabled: Boolean = false,
    val actionButtonText: String = AppContextHolder.mContext.getString(R.string.apply),
    val primaryButton: ButtonData? = null,
    val secondaryButton: ButtonData? = null,
    val disclaimerTextData: TextData? = null,
    val showLeftCheckbox: Boolean = false,
    val isCheckboxChecked: Boolean = false
)
