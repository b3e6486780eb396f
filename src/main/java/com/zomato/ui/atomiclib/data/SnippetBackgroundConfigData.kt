/*
 * Describes a snippet background read by Gson: separate top and bottom corner radii and a
 * background color, each null when its key is absent.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnippetBackgroundConfigData(
    @Expose
    @SerializedName("bottom_radius")
    val bottomRadius: Float? = null,
    @Expose
    @SerializedName("top_radius")
    val topRadius: Float? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable
