/*
 * Marks the end of an order page by the last order's id and creation time, both nullable strings.
 */
package com.application.services.partner.support.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoadMore(
        @Expose
        @SerializedName("lastOrderId")
        val lastOrderId: String?,

        @Expose
        @SerializedName("lastOrderCreatedAt")
        val lastOrderCreatedAt: String?
)
