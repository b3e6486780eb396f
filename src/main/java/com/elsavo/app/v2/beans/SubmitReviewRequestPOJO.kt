/*
 * Review submission mapped by Gson to PascalCase keys. orderRating travels as EntityRating and
 * commentStr as Comment, and reasons nest as a list of SubmitReviewReasonRequest objects.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class SubmitReviewRequestPOJO(
    @SerializedName("OrderId")
    val orderId: Int?,
    @SerializedName("EntityRating")
    val orderRating: Int?,
    @SerializedName("ProductId")
    val productId: Int?,
    @SerializedName("EntityType")
    val entityType: String?,
    @SerializedName("Comment")
    val commentStr: String?,
    @SerializedName("Reasons")
    val reasons: List<SubmitReviewReasonRequest>?,
    @SerializedName("Source")
    val source: String?
)
