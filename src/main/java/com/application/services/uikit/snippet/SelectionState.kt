package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData

/**
 * A UI-agnostic message indicating a selection change.
 */
sealed class SelectionState(open val id: String?) {
    /**
     * Carries the new selection and background for the item with this id; a null id matches no
     * particular item.
     */
    data class IsSelected(
        override val id: String?,
        val isSelected: Boolean,
        val bgConfigData: BgConfigData
    ) : SelectionState(id)
}
