/*
 * Pairs an action with the timing text shown for it, both nullable and read from JSON by Gson.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimingData(
    @Expose
    @SerializedName("action")
    val action: String? = null,

    @Expose
    @SerializedName("timing_text")
    val timingText: String? = null,
) {
    companion object
}
