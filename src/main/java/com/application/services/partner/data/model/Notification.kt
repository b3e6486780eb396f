/*
 * Carries one notification's heading, text, button labels, date range, frequency and deep link,
 * read by Gson from snake_case JSON keys. Only id and dismissible are non-null Ints; dismissible
 * is an Int flag, not a Boolean.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Notification(
    @Expose @SerializedName("action_btn_lbl") val actionBtnLbl: String? = null,
    @Expose @SerializedName("dismissible") val dismissible: Int,
    @Expose @SerializedName("frequency") val frequency: Int? = null,
    @Expose @SerializedName("from_date") val fromDate: String? = null,
    @Expose @SerializedName("heading") val heading: String? = null,
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("reject_btn_lbl") val rejectBtnLbl: String? = null,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("to_date") val toDate: String? = null,
    @Expose @SerializedName("deeplink") val deepLink: String? = null
) {
    /**
     * Integer action codes, with cancel set to -1 so it stays apart from the non-negative neutral,
     * positive and negative codes.
     */
    companion object {
        const val ACTION_NEUTRAL = 0
        const val ACTION_POSITIVE = 1
        const val ACTION_NEGATIVE = 2
        const val ACTION_CANCEL = -1
    }
}
