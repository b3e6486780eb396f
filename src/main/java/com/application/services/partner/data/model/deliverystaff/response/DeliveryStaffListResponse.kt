package com.application.services.partner.data.model.deliverystaff.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The outlet's delivery staff, the sheet's title and action button, and what to show when the list is empty. */
data class DeliveryStaffListResponse(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("staff_list") val staffList: List<Staff?>? = null,
    @Expose @SerializedName("button") val button: Button? = null,
    @Expose @SerializedName("empty_state") val emptyState: EmptyState? = null
) {
    data class Staff(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("display_pic_url") val displayPicUrl: String? = null,
        @Expose @SerializedName("phone_number") val phoneNumber: String? = null,
        @Expose @SerializedName("description") val description: String? = null,
        @Expose @SerializedName("status_info") val statusInfo: StatusInfo? = null
    )

    data class StatusInfo(
        @Expose @SerializedName("is_selected") val isSelected: Boolean? = null,
        @Expose @SerializedName("message") val message: String? = null
    )

    data class Button(
        @Expose @SerializedName("text") val text: String? = null,
        @Expose @SerializedName("deeplink") val deepLink: String? = null
    )

    data class EmptyState(
        @Expose @SerializedName("image_url") val imageUrl: String? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("subtitle") val subtitle: String? = null
    )
}
