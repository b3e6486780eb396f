/*
 * Holds one tab identifier read from the "tab_id" JSON field, which may be null.
 */
package com.application.services.partner.order.models.orders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderId(
    @SerializedName("tab_id") @Expose
    val tabId: String?
)
