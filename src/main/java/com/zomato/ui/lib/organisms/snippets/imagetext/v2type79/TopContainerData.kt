package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The strip above the type 79 snippet's content: a title on its own background colour.
 */
data class TopContainerData(
    @SerializedName("title")
    @Expose
    val titleData: TextData2? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
) : Serializable
