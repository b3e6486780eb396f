/*
 * Gson-mapped, serializable data for a view with a title and subtitle, left and right images and a
 * bottom container, read from the annotated JSON keys. Title and subtitle implement
 * TitleSubtitleData so shared title code can read them; curveIndent alone carries no annotations.
 * Every field is optional.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ButterflyViewData(
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("left_image") @Expose private val leftImage : ImageData2? = null,
    @SerializedName("right_image") @Expose private val rightImage : ImageData2? = null,
    @SerializedName("bottom_container") @Expose private val butterflyBottomContainer : ButterflyBottomContainerData? = null,
    val curveIndent : Float? = null
) : Serializable, TitleSubtitleData
