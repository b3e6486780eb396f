/*
 * Describes options for checkbox and radio inputs as parcelable items, each holding display text,
 * a value, an optional key and a selection flag that can change in place.
 */
package com.application.services.uikit.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class InputSelectionItem(
    open val displayText: String?,
    open val value: String,
    open val key: String? = null,
    open var isSelected: Boolean = false,
) : Parcelable {

    /**
     * As a data class, equality and hashCode include isSelected, so toggling an item changes how
     * it compares.
     */
    @Parcelize
    data class CheckboxSelectionItem(
        override val displayText: String?,
        override val value: String,
        override val key: String? = null,
        override var isSelected: Boolean = false,
    ) : InputSelectionItem(displayText, value, key, isSelected)

    @Parcelize
    data class RadioSelectionItem(
        override val displayText: String?,
        override val value: String,
        override val key: String? = null,
        override var isSelected: Boolean = false,
    ) : InputSelectionItem(displayText, value, key, isSelected)
}
