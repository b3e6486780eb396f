/*
 * Holds the type, text, hint, subtitle and two colours for one contact-detail row as a list item.
 * equals and hashCode compare the same six fields, so two rows with equal content are equal and
 * hash alike.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * textValue and subTitleText are mutable and count toward hashCode, so changing them while the
 * object sits in a hash-based collection breaks lookups.
 */
class ContactDetailsChildRVData(
    val type: String?,
    var textValue: String?,
    val hintValue: String?,
    var subTitleText: String? ,
    val textColor: Int?,
    val hintColor: Int?
) : ListItem {
    fun getSubtitle(): String  = ""

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is ContactDetailsChildRVData) return false
        if (type != other.type) return false
        if (textValue != other.textValue) return false
        if (hintValue != other.hintValue) return false
        if (subTitleText != other.subTitleText) return false
        if (textColor != other.textColor) return false
        if (hintColor != other.hintColor) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is built by multiplying the running result by 31 and adding each field's hash.
        // A null field adds 0, which matches equals treating two nulls as equal.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (textValue?.hashCode() ?: 0)
        result = 31 * result + (hintValue?.hashCode() ?: 0)
        result = 31 * result + (subTitleText?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (hintColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ContactDetailsChildRVData(type=$type, textValue=$textValue, hintValue=$hintValue, subTitleText=$subTitleText, textColor=$textColor, hintColor=$hintColor)"
}
