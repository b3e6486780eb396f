/*
 * Holds the server's reply to an image upload: a status, a message, whether the item was put on
 * hold, and the uploaded media.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageUploadResponse(
  @Expose @SerializedName("status")
  val status: String?,
  @Expose @SerializedName("message")
  val message: String?,
  @Expose @SerializedName("onHold")
  val itemOnHold: Boolean? = false,
  @Expose @SerializedName("data")
  val media: Media?
)
