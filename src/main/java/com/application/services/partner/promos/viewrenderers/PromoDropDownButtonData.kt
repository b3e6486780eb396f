/*
 * Carries the state of a promo dropdown button: its options, key, chosen value, display texts and
 * validity. value and buttonText are mutable, so an instance's equality and hashCode change when a
 * selection is written into it, which matters if it is kept in a hashed collection.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.promos.models.network.ValidFor

data class PromoDropDownButtonData(
    val id: String?,
    val inputs: List<DropdownOption>?,
    val key: String?,
    var value: String? = "",
    var buttonText: CharSequence?,
    val defaultText: CharSequence?,
    val leftText: CharSequence? = null,
    val validFor: ValidFor? = null
){
    /**
     * Compares all eight constructor fields; CharSequence fields use their own equals, so a String
     * and a spanned text with the same characters can compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoDropDownButtonData) return false

        if (id != other.id) return false
        if (inputs != other.inputs) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (buttonText != other.buttonText) return false
        if (defaultText != other.defaultText) return false
        if (leftText != other.leftText) return false
        if (validFor != other.validFor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (inputs?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (defaultText?.hashCode() ?: 0)
        result = 31 * result + (leftText?.hashCode() ?: 0)
        result = 31 * result + (validFor?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in declaration order, printing nulls as null and texts through their own
     * toString.
     */
    override fun toString(): String {
        return "PromoDropDownButtonData(" +
                "id=$id, " +
                "inputs=$inputs, " +
                "key=$key, " +
                "value=$value, " +
                "buttonText=$buttonText, " +
                "defaultText=$defaultText, " +
                "leftText=$leftText, " +
                "validFor=$validFor)"
    }
}
