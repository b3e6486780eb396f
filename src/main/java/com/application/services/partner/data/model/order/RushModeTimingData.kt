/*
 * One entry of the "options" list in RushModeActivateUI, pairing a display label with a string
 * value; both may be null.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RushModeTimingData(
    @SerializedName("display_txt")
    @Expose
    val displayText: String?,
    @SerializedName("value")
    @Expose
    val value: String?
)
