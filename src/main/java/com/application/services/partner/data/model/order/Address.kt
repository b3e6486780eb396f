/*
 * Gson model of an address: the address text, instructions, id, locality and a nested Location
 * read from "location"; every field defaults to null, so an empty Address can be built.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Address(
    @Expose
    @SerializedName("address")
    val address: String? = null,

    @Expose
    @SerializedName("addressInstructions")
    val addressInstructions: String? = null,

    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("location")
    val location: Location? = null,

    @Expose
    @SerializedName("locality")
    val locality: String? = null
)
