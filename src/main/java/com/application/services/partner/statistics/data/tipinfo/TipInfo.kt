/*
 * Gson model of a tip card that groups a heading, a list of TipData entries, an optional
 * ButtonData, and an image string. It also implements ListItem. Any key missing from the JSON
 * leaves its field null.
 */
package com.application.services.partner.statistics.data.tipinfo

import com.application.services.partner.data.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TipInfo(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,

    @Expose
    @SerializedName("data")
    val data: List<TipData>? = null,

    @Expose
    @SerializedName("button_data")
    val buttonData: ButtonData? = null,

    @Expose
    @SerializedName("image")
    val image: String? = null,
) : ListItem {
    override fun getItemKey(): String = ""
}
