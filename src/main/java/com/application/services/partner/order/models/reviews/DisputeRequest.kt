/*
 * Carries a review id, a res id and an action string, serialized by Gson under snake_case keys as
 * the body of a dispute call.
 */
package com.application.services.partner.order.models.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DisputeRequest(
    @SerializedName("review_id")
    @Expose
    val reviewId: String?,
    @SerializedName("res_id")
    @Expose
    val resId: String?,
    @SerializedName("action")
    @Expose
    val action: String?
)
