/*
 * Carries a customer-satisfaction submission: conversation, feedback and rating IDs plus a
 * questionnaire list, all nullable and read from JSON.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * feedbackId is filled from the JSON key "id", and the id property only returns it, so both names
 * always give the same value.
 */
data class SubmitCSAT(
    @SerializedName("conversationId") @Expose val conversationId:String?,
    @SerializedName("id") @Expose val feedbackId:String?,
    @SerializedName("ratingId") @Expose val ratingId: Int?,
    @SerializedName("feedbackRatingId") @Expose val feedbackRatingId:String?,
    @SerializedName("questionnaire") @Expose val questionnaire:List<Questionnaire>?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val id: String? get() = feedbackId
}
