/*
 * Holds one queued journey reply for Gson: form snippet data, an API call action, a string
 * payload, a TTL and a resend-icon flag. The parent message id is exposed through
 * ParentMessageAware. Private fields keep Kotlin from generating accessors, so the explicit
 * getters below give read access to three of them.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class JourneyResponseMessageQueueData(
    @Expose @SerializedName("form_data")
    private val formData: ChatSnippetResponseData? = null,
    @Expose @SerializedName("associatedParentMessageId")
    override val associatedParentMessageId: String? = null,
    @Expose @SerializedName("api_call_action_data")
    private val apiCallActionData: ApiCallActionData? = null,
    @Expose @SerializedName("payload")
    private val payloadArgs: HashMap<String, String>? = null,
    @Expose @SerializedName("ttl")
    private val ttl: Long? = null,
    @Expose @SerializedName("should_show_resend_icon")
    private var shouldShowResendIcon: Boolean? = null,
    ) : ParentMessageAware, Serializable {
    fun getApiCallActionData(): ApiCallActionData? {
        return apiCallActionData
    }
    fun getFormData(): ChatSnippetResponseData? {
        return formData
    }
    /**
     * Returns the stored HashMap itself, not a copy, so changes a caller makes show up in this
     * object and in later serialization.
     */
    fun getPayloadArgs(): HashMap<String, String>? {
        return payloadArgs
    }
}
