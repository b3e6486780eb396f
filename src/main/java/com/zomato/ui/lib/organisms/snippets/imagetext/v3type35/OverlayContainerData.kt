/*
 * Gson-mapped, serializable model for an overlay container: an optional title, background colour,
 * corner radius and border colour.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * bgData has no default value, so Kotlin callers must pass it explicitly, even as null.
 */
data class OverlayContainerData(
    @Expose
    @SerializedName("title")
    val titleData: TextData2? = null,

    @Expose
    @SerializedName("bg_color")
    val bgData: ColorData?,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null

) : Serializable
