/*
 * Gson-mapped bot question reply that bundles a time-to-live, a context, a conversation status,
 * reply-box visibility, a view, an answer blueprint and media. The blueprint type comes from the
 * request package rather than this response package.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import java.io.Serializable

/**
 * The ttl property maps to the upper-case JSON key TTL, and Gson matches that key exactly.
 */
data class ZiaBotQuestionResponse(
    @Expose @SerializedName("TTL")
    val ttl: Long?,
    @Expose @SerializedName("context")
    val context: ZiaDataContext?,
    @Expose @SerializedName("conversationStatus")
    val conversationStatus: String?,
    @Expose @SerializedName("replyBoxVisible")
    val replyBoxVisible: Boolean?,
    @Expose @SerializedName("view")
    val view: ZiaDataView?,
    @Expose @SerializedName("bluePrint")
    val bluePrint: BotAnswerBluePrint?,
    @Expose @SerializedName("media")
    val media: BotMediaBubbleData?
) : Serializable {
    /**
     * Lists every constructor property in declaration order under its Kotlin name.
     */
    override fun toString(): String {
        return "ZiaBotQuestionResponse(ttl=$ttl, context=$context, conversationStatus=$conversationStatus, " +
                "replyBoxVisible=$replyBoxVisible, view=$view, bluePrint=$bluePrint, media=$media)"
    }
}
