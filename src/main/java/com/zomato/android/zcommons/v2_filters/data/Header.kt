/*
 * Header for the filters modal with title and background colour from JSON; isSectionHeader is a
 * var without Gson annotations, unlike the other two fields.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class Header(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    var isSectionHeader: Boolean? = null
): Serializable
