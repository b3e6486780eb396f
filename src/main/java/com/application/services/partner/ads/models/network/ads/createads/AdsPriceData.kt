/*
 * Describes one priced parameter that Gson parses: its raw value, the text to show, an optional
 * struck-out text and a tax note.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are var, so callers can change them after parsing.
 */
data class AdsPriceData(
    @Expose
    @SerializedName("param")
    var param: String?,
    @Expose
    @SerializedName("value")
    var value: String?,
    @Expose
    @SerializedName("display_text")
    var displayText: String?,
    @Expose
    @SerializedName("strike_out_text")
    var strikeOutText: String?,
    @Expose
    @SerializedName("tax_info")
    var taxInfo: String?,
)
