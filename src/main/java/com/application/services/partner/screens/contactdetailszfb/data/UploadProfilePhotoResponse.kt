/*
 * Outer upload reply. Callers reach the data through response, which is null when that key is
 * absent.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadProfilePhotoResponse(
    @Expose
    @SerializedName("response") val response: UploadProfilePhotoData?,
)
