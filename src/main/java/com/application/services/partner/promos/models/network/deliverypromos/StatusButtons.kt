/*
 * Describes one promo status button parsed from JSON: its text, colours, button type, dimension,
 * value and action, plus an optional deeplink and reason page. Two computed properties act as
 * read-only aliases: reasonData for reasonPageData and type for action.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StatusButtons(
    @Expose
    @SerializedName("text")
    val text: String?,
    @Expose
    @SerializedName("btn_border_color")
    val btnBorderColor: String?,
    @Expose
    @SerializedName("btn_bg_color")
    val btnBgColor: String?,
    @Expose
    @SerializedName("btn_text_color")
    val btnTextColor: String?,
    @Expose
    @SerializedName("btn_type")
    val btnType: String?,
    @Expose
    @SerializedName("btn_dimension")
    val btnDimension: String?,
    @Expose
    @SerializedName("value")
    val value: String?,
    @Expose
    @SerializedName("action")
    val action: String?,
    @Expose
    @SerializedName("reason_data")
    val reasonPageData: ReasonPageData?,
    @Expose
    @SerializedName("deeplink")
    val deeplink: String?
) {
    /**
     * Each read goes straight to reasonPageData, so both names always return the same value.
     */
    val reasonData: ReasonPageData?
        get() = reasonPageData

    /** The button's kind, as sent in its action: REDIRECT, CONFIRM or REASON. */
    val type: String?
        get() = action


    /**
     * The empty companion object lets extension functions be declared on StatusButtons.Companion.
     */
    companion object {}

}
