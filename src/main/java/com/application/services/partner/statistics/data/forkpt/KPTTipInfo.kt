/*
 * Holds the tip attached to a delay block: an icon, a title, a subtitle and a separate bold_text
 * string. Any field missing from the JSON stays null.
 */
package com.application.services.partner.statistics.data.forkpt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KPTTipInfo(
    @Expose
    @SerializedName("icon")
    val icon: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String?,
    @Expose
    @SerializedName("bold_text")
    val boldText: String?
) {
    override fun toString() =
        "KPTTipInfo(icon=$icon, title=$title, subtitle=$subtitle, boldText=$boldText)"
}
