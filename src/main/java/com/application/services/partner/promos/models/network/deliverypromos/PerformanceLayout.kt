package com.application.services.partner.promos.models.network.deliverypromos

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for one title and value pair, shown as a list item.
 */
data class PerformanceLayout(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("value")
    val value: String?
) : ListItem {
    // The title doubles as the list item's id ("null" when absent)
    fun getId(): String {
        // toString() turns a null title into "null", so untitled items share one id.
        return title.toString()
    }
}
