/*
 * Describes one progress state parsed from JSON, with each part left null when its key is absent.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * progress is a nullable Int with no range check here, and progressColors is a list, so one state
 * can carry several colors besides the single bgColor.
 */
data class ProgressData(
  @SerializedName("progress")
  @Expose
  val progress: Int? = null,
  @SerializedName("progress_colors")
  @Expose
  val progressColors: List<ColorData>? = null,
  @SerializedName("bg_color")
  @Expose
  val bgColor: ColorData? = null,
  @SerializedName("image")
  @Expose
  val image: ImageData2? = null,
  @SerializedName("title")
  @Expose
  val title: TextData2? = null
) : Serializable
