package com.application.services.partner.screens.valueselectaction

import com.application.services.partner.ui.usecase.areInputsValid
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Validates the sheet's new [items] (see areInputsValid), writes the collected values into
 * [selectedValues] and syncs the selection state of the sheet's [initialListItems] with them.
 */
internal fun areInputsValidCoroutine(
    items: List<ListItem>,
    selectedValues: LinkedHashMap<String, Any?>,
    initialListItems: List<ListItem>?
): Boolean {
    val collected = LinkedHashMap<String, String>()
    selectedValues.forEach { (key, value) -> if (value is String) collected[key] = value }
    return areInputsValid(items, collected, initialListItems).also { selectedValues.putAll(collected) }
}
