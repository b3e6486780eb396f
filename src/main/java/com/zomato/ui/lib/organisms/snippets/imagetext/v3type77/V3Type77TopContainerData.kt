/*
 * Models the upper section of the snippet: a title, a subtitle read from the key subtitle1, and an
 * image shown on the right.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Implementing TitleSubtitleData lets this be passed wherever that type is expected, like the
 * bottom and right containers.
 */
data class V3Type77TopContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
        
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
        
    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData2? = null
    ) : Serializable, TitleSubtitleData
