/*
 * Outer wrapper whose response key holds the SubmitReviewResponse; this is null when Gson finds no
 * such key.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class SubmitReviewResponsePOJO(
    @SerializedName("response")
    val response: SubmitReviewResponse?
)
