/*
 * Holds an image URL and its caption, which Gson reads from the "text" key into title.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageData(
  @Expose @SerializedName("text")  val title: String? = null,
  @Expose @SerializedName("url") val url: String? = null
)
