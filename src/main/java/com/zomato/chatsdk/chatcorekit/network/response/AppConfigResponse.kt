/*
 * Holds a success flag and an AppConfigs payload that Gson fills by the serialized names, and
 * compares, hashes and prints instances by both values.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppConfigResponse(
    @SerializedName("success")
    @Expose
    private val success: Boolean?,

    @SerializedName("config")
    @Expose
    val config: AppConfigs?
) : Serializable {

    /**
     * Two responses are equal only when both the private success flag and config match, with null
     * matching null on each side.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppConfigResponse) return false

        if (success != other.success) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success?.hashCode() ?: 0
        result = 31 * result + (config?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppConfigResponse(success=$success, appConfigs=$config)"
    }

}
