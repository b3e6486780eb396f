/*
 * Holds the order creator's details as parsed by Gson: each property is filled from the JSON key
 * named in its @SerializedName, and @Expose keeps it in when Gson is set to handle only exposed
 * fields.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys absent from the
 * JSON keep these defaults: null for all but displayCallButton, which stays false. profilePicUrl
 * reads the key "profilePictureUrl".
 */
data class Creator(
    @SerializedName("address")
    @Expose
    val address: Address? = null,

    @SerializedName("countryIsdCode")
    @Expose
    val countryIsdCode: String? = null,

    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("orderCount")
    @Expose
    val orderCount: Int? = null,

    @SerializedName("orderCountDisplay")
    @Expose
    val orderCountDisplay: String? = null,

    @SerializedName("phone")
    @Expose
    val phone: String? = null,

    @SerializedName("userId")
    @Expose
    val userId: String? = null,

    @SerializedName("profilePictureUrl")
    @Expose
    val profilePicUrl: String? = null,

    @SerializedName("customerSegmentation")
    @Expose
    val customerSegmentation: String? = null,

    @SerializedName("isRepeatCustomer")
    @Expose
    val isRepeatCustomer: Boolean? = null,

    @SerializedName("displayCallButton")
    @Expose
    val displayCallButton: Boolean = false,

    @SerializedName("customerSegmentationDisplay")
    @Expose
    val customerSegmentationDisplay: String? = null
)
