/*
 * Models the lower section of the snippet: title and first-subtitle text, two images, and a nested
 * right-hand container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Java serialization of an instance also writes TextData2, ImageData2 and the right container, so
 * each must be serializable. Otherwise writing fails with NotSerializableException.
 */
data class V3Type77BottomContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
        
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
        
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData2? = null,
        
    @SerializedName("bottom_left_image")
    @Expose
    val bottomLeftImageData: ImageData2? = null,
        
    @SerializedName("right_container")
    @Expose
    val rightContainer: V3Type77RightContainerData? = null
    ) : Serializable, TitleSubtitleData
