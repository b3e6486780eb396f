/*
 * One review reason, mapped by Gson to the keys ReasonId and RatingType; either may be null.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class SubmitReviewReasonRequest(
    @SerializedName("ReasonId")
    val reasonId: Int?,
    @SerializedName("RatingType")
    val ratingType: String?
)
