/*
 * Gson model of one allowed offline timing: an integer id and value plus a message.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * id and value are var, so they can be reassigned after parsing.
 */
data class AllowedOfflineTimings constructor(
    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("message")
    val message: String,

    @Expose
    @SerializedName("value")
    var value: Int
)
