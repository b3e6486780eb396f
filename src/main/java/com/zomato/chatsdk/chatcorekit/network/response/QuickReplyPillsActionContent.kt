/*
 * Gson-mapped quick-reply pill row carrying a status, the pills themselves, a max-width flag and a
 * cap on displayed lines.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON keys here mix snake_case and camelCase, so each must match its SerializedName exactly.
 */
data class QuickReplyPillsActionContent(
    @Expose @SerializedName("status")
    val status: String?,
    @Expose @SerializedName("should_set_max_width")
    val shouldSetMaxWidth: Boolean?,
    @Expose @SerializedName("pills")
    val pills: List<PillsContent>?,
    @Expose @SerializedName("maxDisplayLines")
    val maxDisplayLines: Int?
) : Serializable {
    /**
     * Lets other code attach extension functions to the class name.
     */
    companion object {}

    override fun toString(): String {
        return "QuickReplyPillsActionContent(status=$status, shouldSetMaxWidth=$shouldSetMaxWidth, " +
                "pills=$pills, maxDisplayLines=$maxDisplayLines)"
    }
}
