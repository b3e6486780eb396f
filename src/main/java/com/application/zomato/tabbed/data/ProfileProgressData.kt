/*
 * Pairs a starting and an ending ProgressData parsed from JSON; either side is null when its key
 * is missing.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfileProgressData(
  @SerializedName("from_progress_data")
  @Expose
  val fromProgressData: ProgressData? = null,
  @SerializedName("to_progress_data")
  @Expose
  val toProgressData: ProgressData? = null,
) : Serializable
