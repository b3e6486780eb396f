/*
 * Holds an optional background colour and title text read by Gson from bg_color and title, both
 * defaulting to null, and is Java-serializable.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AlertBottomContainer(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null
) : Serializable
