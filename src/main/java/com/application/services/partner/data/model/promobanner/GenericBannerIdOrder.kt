/*
 * Gson-read pairing of a string id with the integers under banner_order, kept in list order.
 */
package com.application.services.partner.data.model.promobanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenericBannerIdOrder(
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("banner_order")
    val bannersIds: List<Int>?,
)
