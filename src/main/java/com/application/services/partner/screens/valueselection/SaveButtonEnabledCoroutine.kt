package com.application.services.partner.screens.valueselection

import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Whether the save button of a checkbox list is enabled: at least one checkbox row is selected.
 */
internal fun SaveButtonEnabledCoroutine(uiList: List<ListItem>): Boolean =
    uiList.any { it is TextWithRightCheckboxModel && it.isSelected }
