/*
 * Carries a review id, review text, res id and amount, all as nullable strings for Gson to write
 * as JSON; unless the Gson instance is built with serializeNulls, null fields are left out of the
 * output.
 */
package com.application.services.partner.order.models.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DelightCustomerRequest(

    @SerializedName("review_id")
    @Expose
    val reviewID: String? = null,

    @SerializedName("review_text")
    @Expose
    val reviewText: String? = null,

    @SerializedName("res_id")
    @Expose
    val resID: String? = null,

    @SerializedName("amount")
    @Expose
    val amount: String? = null
)
