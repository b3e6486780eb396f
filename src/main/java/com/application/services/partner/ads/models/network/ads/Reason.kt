/*
 * Holds an action together with its reason, recommendation and input hint text, as read by Gson;
 * each field is null when its key is absent.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Reason(
    @Expose
    @SerializedName("action")
    val action: String? = null,

    @Expose
    @SerializedName("reason")
    val reason: String? = null,

    @Expose
    @SerializedName("recommendation")
    val recommendation: String? = null,

    @Expose
    @SerializedName("hint_input")
    val hintInputText: String? = null,
) {
    companion object
}
