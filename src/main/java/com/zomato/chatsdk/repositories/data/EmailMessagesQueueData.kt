/*
 * Groups queued email attachments with a caption, TTL and builder body for Gson mapping. It
 * implements ParentMessageAware by exposing associatedParentMessageId as a public override. The
 * other fields stay private behind plain getters.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.request.BuilderBodyData
import java.io.Serializable

data class EmailMessagesQueueData(
    @Expose @SerializedName("caption")
    private val caption: String?,
    @Expose @SerializedName("email_messages")
    private val emailMessages: List<EmailMessageQueueData>? = null,
    @Expose @SerializedName("TTL")
    private val ttl: Long? = null,
    @Expose @SerializedName("associatedParentMessageId")
    override val associatedParentMessageId: String? = null,
    @Expose @SerializedName("builder_data")
    private val builderBodyData: BuilderBodyData? = null
) : ParentMessageAware, Serializable {
    fun getBuilderBodyData(): BuilderBodyData? {
        return builderBodyData
    }
    fun getCaption(): String? {
        return caption
    }
    fun getEmailMessages(): List<EmailMessageQueueData>? {
        return emailMessages
    }
    /**
     * Reads the value stored under the uppercase JSON key TTL, not the lowercase ttl key. It is
     * null when that key is absent or when the object is built in code without it.
     */
    fun getTtl(): Long? {
        return ttl
    }
}
