package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tracking event: the table it goes to and its payload, a JSON string.
 */
data class TrackingData(
    @Expose @SerializedName("table") var tableName: String? = null,
    @Expose @SerializedName("payload") var payload: String? = null,
) : Serializable
