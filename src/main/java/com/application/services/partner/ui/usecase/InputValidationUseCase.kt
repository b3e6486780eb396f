package com.application.services.partner.ui.usecase

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Tells whether a form's inputs are complete (every radio pair has a value, no optional keyed
 * item is left invalid, every checkbox group has its minimum selections); the work is done by
 * areInputsValid, which also writes the collected values into outputs.
 */
class InputValidationUseCase {

    fun validate(items: List<ListItem>, outputs: MutableMap<String, String>?): Boolean =
        areInputsValid(items, outputs, null)

    /** The same check for a store that keeps the collected values with other entries (a sheet's selectedValues). */
    fun validate(items: List<ListItem>, outputs: LinkedHashMap<String, Any?>): Boolean {
        val collected = LinkedHashMap<String, String>()
        outputs.forEach { (key, value) -> if (value is String) collected[key] = value }
        return areInputsValid(items, collected, null).also { outputs.putAll(collected) }
    }
}
