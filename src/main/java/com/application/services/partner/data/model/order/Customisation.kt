/*
 * Models one customisation chosen on an order item, bound from JSON by Gson.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both counts are required Ints with no defaults, and nothing here checks quantity against
 * maxAllowedQuantity.
 */
data class Customisation(

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("groupName")
    val groupName: String? = null,

    @Expose
    @SerializedName("quantity")
    val quantity: Int,

    @Expose
    @SerializedName("maxAllowedQuantity")
    val maxAllowedQuantity: Int
)
