/*
 * Holds one text input row in a list: its value, hint, enabled and clickable flags, optional
 * prefix, font weight and input type. Equality and hashing cover all eight fields, so any edit to
 * the mutable text makes it a different item. The stable id stays fixed only when a variantId is
 * given.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class SimpleTextInputFieldData(
    val variantId: String?,
    var text: String?,
    val hintText: String?,
    val isEnabled: Boolean = true,
    val isClickable: Boolean = false,
    val prefixText: String? = null,
    val textFontWeight: Int? = null,
    val inputType: Int? = null,
) : ListItem {

    /**
     * The id falls back from variantId to text to hashCode. Without a variantId, the id changes
     * whenever text changes.
     */
    override fun getStableId(): String = variantId ?: text ?: hashCode().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleTextInputFieldData) return false
        return variantId == other.variantId &&
                text == other.text &&
                hintText == other.hintText &&
                isEnabled == other.isEnabled &&
                isClickable == other.isClickable &&
                prefixText == other.prefixText &&
                textFontWeight == other.textFontWeight &&
                inputType == other.inputType
    }

    /**
     * This uses the 31-multiplier fold over the same fields that equals compares, with null mapped
     * to 0, so equal items always hash equal.
     */
    override fun hashCode(): Int {
        var result = variantId?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (hintText?.hashCode() ?: 0)
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isClickable.hashCode()
        result = 31 * result + (prefixText?.hashCode() ?: 0)
        result = 31 * result + (textFontWeight?.hashCode() ?: 0)
        result = 31 * result + (inputType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SimpleTextInputFieldRvData(variantId=" + variantId + ", text=" + text + ", hintText=" + hintText +
                ", isEnabled=" + isEnabled + ", isClickable=" + isClickable + ", prefixText=" + prefixText +
                ", textFontWeight=" + textFontWeight + ", inputType=" + inputType + ")"
}
