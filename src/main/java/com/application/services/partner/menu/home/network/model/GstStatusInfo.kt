/*
 * Holds a tax-registration text and two flags read from JSON, and compares them by value over all
 * three fields. The flags are non-null Booleans, so unlike the text they never hold null.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GstStatusInfo(
    @SerializedName("text")
    @Expose
    val gstText:String?,
    @SerializedName("isGstRegistered")
    @Expose
    val isGstRegistered:Boolean,
    @SerializedName("isVisible")
    @Expose
    val isVisible:Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GstStatusInfo) return false

        if (gstText != other.gstText) return false
        if (isGstRegistered != other.isGstRegistered) return false
        if (isVisible != other.isVisible) return false

        return true
    }

    override fun hashCode(): Int {
        // A Boolean hashes to 1231 for true and 1237 for false. So null text, registered true and
        // visible false give 31 * (31 * 0 + 1231) + 1237 = 39398.
        var result = gstText.hashCode()
        result = 31 * result + isGstRegistered.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "GstStatusInfo(gstText=$gstText, isGstRegistered=$isGstRegistered, isVisible=$isVisible)"
    }
}
