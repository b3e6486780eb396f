package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Toggles a tapped checkbox within its group (and the group's "SELECT_ALL" row); the work is done by
 * OnCheckboxSelectedContinuation, which returns a new list.
 */
class CheckboxSelectionUseCase {

    suspend fun onCheckboxSelected(checkboxItem: TextWithRightCheckboxModel, items: List<ListItem>): List<ListItem> =
        OnCheckboxSelectedContinuation(checkboxItem, this, items).invoke()
}
