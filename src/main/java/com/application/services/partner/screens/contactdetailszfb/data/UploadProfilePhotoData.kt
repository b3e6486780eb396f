/*
 * Inner body of a profile photo upload reply: status, message and the resulting ProfileImage.
 * UploadProfilePhotoResponse wraps it under the key response.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadProfilePhotoData(
    @Expose
    @SerializedName("status") val status: String?,
    @Expose
    @SerializedName("message") val message: String?,
    @Expose
    @SerializedName("profile_image") val profileImage: ProfileImage?
)
