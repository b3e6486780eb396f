package com.application.services.partner.data.model.customerinfoaccess

import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both title and subtitle map to JSON keys by name and may be null.
 */
data class InfoRow(
    @Expose
    @SerializedName("subtitle")
    val subtitle: AppMessage? = null,
    @Expose
    @SerializedName("title")
    val title: AppMessage? = null
) {
    /** The row's label (its title message). */
    val label: AppMessage? get() = title

    /** The row's value (its subtitle message). */
    val value: AppMessage? get() = subtitle
}
