/*
 * Gson hands parsing of this type to CustomAlertV2Deserializer; the type string sits under "type",
 * while alertData is an untyped Any with no JSON key of its own.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(CustomAlertV2Deserializer::class)
data class CustomAlertV2ActionData(
    @Expose @SerializedName("type") val alertType: String? = null,
    val alertData: Any? = null
) : Serializable
