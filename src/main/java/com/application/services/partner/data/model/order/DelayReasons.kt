/*
 * Models one delay reason as an id and a message bound by Gson.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are private and required, with no defaults.
 */
data class DelayReasons(
    @Expose
    @SerializedName("id")
    private var id: Int,
    @Expose
    @SerializedName("message")
    private val message: String,

    )
