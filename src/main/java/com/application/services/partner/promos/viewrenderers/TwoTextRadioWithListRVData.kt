/*
 * Models a radio row with a title, subtitle and an optional list of selectable buttons, exposed
 * through ChoiceMetadata. The picked option is held in selectedValue under selectedValueKey;
 * getOptions turns that pair into the row's one key-value entry, and isEnabled demands it only
 * when the row has inputs.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.promos.models.network.ValidFor

/**
 * The JvmName on selectedValue's setter avoids a JVM clash with the overridden
 * setSelectedValue(String).
 */
data class TwoTextRadioWithListRVData(
    val id: String?,
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val inputs: List<SelectableButtonRVData>?,
    var selected: Boolean,
    val value: String?,
    val selectedValueKey: String? = null,
    @set:JvmName("setSelectedValueField") var selectedValue: String? = null,
    val promoType: String?,
    val showBottomDivider: Boolean = false,
    val insightKey: String?
) : ChoiceMetadata {
    /**
     * The id is the title text, so rows with equal titles share an id, and a null title gives the
     * string "null".
     */
    override fun getStableId(): String {
        return title.toString()
    }

    /**
     * Ignores its argument; the selection changes only by assigning selectedValue directly.
     */
    override fun setSelectedValue(value: String) = Unit

    /**
     * With key k and value v this gives listOf(k to v); if either is null the list is empty.
     */
    override fun getOptions(): List<Pair<String, String>> {
        return if (selectedValueKey != null && selectedValue != null)
            listOf(Pair(selectedValueKey, selectedValue!!))
        else
            emptyList()
    }

    /**
     * Reports no validity constraint whatever the row holds.
     */
    override fun getValidFor(): ValidFor? {
        return null
    }

    /**
     * With inputs present the row is enabled only once selectedValue is non-blank; null or empty
     * inputs make it enabled at once.
     */
    override fun isEnabled(): Boolean {
        return if(!inputs.isNullOrEmpty()) !selectedValue.isNullOrBlank() else true
    }

    /**
     * Covers all eleven constructor fields, including the mutable selected and selectedValue.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwoTextRadioWithListRVData) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (inputs != other.inputs) return false
        if (selected != other.selected) return false
        if (value != other.value) return false
        if (selectedValueKey != other.selectedValueKey) return false
        if (selectedValue != other.selectedValue) return false
        if (promoType != other.promoType) return false
        if (showBottomDivider != other.showBottomDivider) return false
        if (insightKey != other.insightKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (inputs?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (selectedValueKey?.hashCode() ?: 0)
        result = 31 * result + (selectedValue?.hashCode() ?: 0)
        result = 31 * result + (promoType?.hashCode() ?: 0)
        result = 31 * result + showBottomDivider.hashCode()
        result = 31 * result + (insightKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TwoTextRadioWithListRVData(" +
                "id=$id, " +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "inputs=$inputs, " +
                "selected=$selected, " +
                "value=$value, " +
                "selectedValueKey=$selectedValueKey, " +
                "selectedValue=$selectedValue, " +
                "promoType=$promoType, " +
                "showBottomDivider=$showBottomDivider, " +
                "insightKey=$insightKey)"
    }
}
