package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One answer button of the customer issue question: its label and the colour hex that tints it.
 */
data class MerchantOptionsMeta(
    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("icon")
    @Expose
    val icon: String? = null
)
