/*
 * Gson model of one tip entry with an optional title and subtitle. It implements ListItem, so it
 * can be placed directly in a recycler list.
 */
package com.application.services.partner.statistics.data.tipinfo

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TipData(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
) : ListItem {
    /**
     * Returns one fixed key shared by every instance, whatever the title and subtitle are.
     */
    override fun getItemKey(): String = ""
}
