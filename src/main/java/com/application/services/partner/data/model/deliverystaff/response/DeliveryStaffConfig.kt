package com.application.services.partner.data.model.deliverystaff.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The manage-staff screen's configuration (DeliveryStaffAPI.getRiderConfig). The fields are
 * PLACEHOLDERS: the server contract was not in the sources; imageUrl mirrors
 * ManageStaffConfigRVData, the only view data built from it.
 */
data class DeliveryStaffConfig(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("button") val button: DeliveryStaffListResponse.Button? = null
)
