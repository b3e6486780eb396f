/*
 * Describes one option by a numeric id, a type and a value id, plus an optional action of any
 * runtime type.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Options(
    @field:Expose @SerializedName("action") val action : Any?,
    @field:Expose @SerializedName("id") val id: Long,
    @field:Expose @SerializedName("type") val type: String,
    @field:Expose @SerializedName("valueId") val valueId: String
): Serializable {

    /**
     * An empty companion, which lets extensions be declared on Options.Companion.
     */
    companion object
}
