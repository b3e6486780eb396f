package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * List row for customer details. shouldShowRiderRow is nullable; a null otherDetail displays as
 * the text "null".
 */
data class CustomerDetail(
    val otherDetail: CharSequence?,
    val otherDetailsTextBckColor: Int,
    val showCustomerDetail: Boolean,
    val deliveryAddress: String?,
    val shouldShowRiderRow: Boolean? = true
) : ListItem {

    /**
     * Null gives the four-character string "null", not an empty string.
     */
    fun toDisplayText() = otherDetail.toString()

    /** [showCustomerDetail] under the name the customer details row reads it by. */
    val isShowCustomerDetail: Boolean
        get() = showCustomerDetail
}
