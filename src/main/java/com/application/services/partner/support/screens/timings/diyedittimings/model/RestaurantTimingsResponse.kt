/*
 * Wraps a timings fetch in a status and message envelope whose "data" key maps to a Response. The
 * getters below re-expose these fields under other names.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RestaurantTimingsResponse(
    @Expose
    @SerializedName("status")
    val success: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("data")
    val response: Response?,
) {
    /** The envelope under the names the timings screen reads. */
    val status: String? get() = success
    /**
     * Returns response unchanged, which is null when "data" is absent.
     */
    val data: Response? get() = response
}
