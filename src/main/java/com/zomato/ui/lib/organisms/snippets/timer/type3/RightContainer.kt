/*
 * Models the timer snippet's right-hand box: background and border styling, corner radius, top and
 * bottom title-subtitle sections, and an unkeyed progress value.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The private bgColor and the mutable progress still count in the generated equals, hashCode and
 * toString.
 */
data class RightContainer(
    @SerializedName("bg_color")
    @Expose
     private var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,

    @SerializedName("border_width")
    @Expose
    val borderWidth: Int? = null,

    @SerializedName("corner_radius")
    @Expose
    val radius: Int? = null,

    @Expose @SerializedName("top_container")
    val topContainer: TitleSubtitleContainer? = null,

    @Expose @SerializedName("bottom_container")
    val bottomContainer: TitleSubtitleContainer? = null,

    var progress: Float? = null

) : Serializable
