/*
 * Gson model of an image upload reply, giving the message, an optional dialog to show and the
 * updated photo.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResImageUploadResponse(
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("dialog") @Expose val dialogData: DialogData?,
    @SerializedName("updated_pic") @Expose val updatedPic: PhotoData?,
)
