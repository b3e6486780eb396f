/*
 * Pairs a text with a type string, mapped by Gson to the JSON keys text and type; either field may
 * be null.
 */
package com.application.services.partner.ads.viewrenderers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StylisedText(
    @SerializedName("text") @Expose val text: String?,
    @SerializedName("type") @Expose val type: String?
) {
    companion object
}
