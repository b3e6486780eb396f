/*
 * Carries the upload limits for an image: maximum size in kilobytes, minimum height and width, and
 * an aspect ratio split into X and Y parts.
 */
package com.application.services.partner.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every limit is nullable, so a limit absent from the JSON stays null.
 */
@Parcelize
class ImageConstraints(
  @Expose @SerializedName("max_size_kb")
  val maxSizeKb: Int?,
  @Expose @SerializedName("min_height")
  val minHeight: Int?,
  @Expose @SerializedName("min_width")
  val minWidth: Int?,
  @Expose @SerializedName("aspect_ratio_x")
  val aspectRatioX: Int?,
  @Expose @SerializedName("aspect_ratio_y")
  val aspectRatioY: Int?
) : Parcelable
