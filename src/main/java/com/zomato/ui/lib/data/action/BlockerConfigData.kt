/*
 * Gson-mapped, Serializable blocker settings whose type string is matched case-insensitively by
 * BlockerItemDeserializer to pick the payload key; delay, id and ttl default to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlockerConfigData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("delay") val delay: Float? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("ttl") val ttl: Long? = null,
) : Serializable {
    companion object {
    }
}
