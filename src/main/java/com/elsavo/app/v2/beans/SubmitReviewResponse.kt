/*
 * Holds the message text of a review reply, read by Gson from the key message.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class SubmitReviewResponse(
    @SerializedName("message")
    val message: String?
)
