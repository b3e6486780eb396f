package com.application.services.partner.promos.models.state

import com.application.services.partner.promos.models.network.createpromos.Value

/**
 * Returns true for:
 * - all entries that do NOT belong to the current group
 * - entries inside the current group whose enabled flag is not false
 */

class SelectionFlagPredicate(val manager: MenuItemSelectionStateManager) : (Value?) -> Boolean {

    override fun invoke(value: Value?): Boolean {
        // A null value is never in the group check, so null falls through to true.
        if (value?.valueType == manager.currentGroupKey && value != null) {
            // Only an explicit false rejects; a null enabled flag counts as enabled.
            return value.enabled ?: true
        }
        return true
    }
}
