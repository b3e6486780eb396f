/*
 * Holds the lower section of the type 47 snippet as read from JSON: title, subtitle, background
 * color, an image and an optional progress bar, each null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class V3ImageTextSnippet47BottomContainer(
    @Expose
    @SerializedName("title")
    val titleData: TextData2? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData2? = null,

    @Expose
    @SerializedName("progress_bar")
    val progressData: ProgressDataType2? = null

) : Serializable
