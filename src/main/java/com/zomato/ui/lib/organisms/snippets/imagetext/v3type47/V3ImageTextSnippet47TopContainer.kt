/*
 * Holds the upper section of the type 47 snippet as read by Gson. It has a title and subtitle, a
 * gradient background, left and right images and a border, all optional.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class V3ImageTextSnippet47TopContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,

    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData2? = null,

    @Expose
    @SerializedName("right_image")
    val rightImage: ImageData2? = null,

    @Expose
    @SerializedName("border")
    val border: Border? = null

) : Serializable, TitleSubtitleData
