package com.application.services.partner.data.model.deliverystaff.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply to adding, updating or deleting a delivery staff member (DeliveryStaffAPI). The fields
 * are PLACEHOLDERS modelled on the app's other status replies (status "success"/"failed" plus a
 * message) and the staff entry of DeliveryStaffListResponse: the server contract was not in the
 * sources.
 */
data class DeliveryStaffResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("staff") val staff: DeliveryStaffListResponse.Staff? = null
) {
    val isSuccess: Boolean
        get() = status.equals("success", ignoreCase = true)
}
