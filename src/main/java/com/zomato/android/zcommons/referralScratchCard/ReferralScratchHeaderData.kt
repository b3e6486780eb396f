package com.zomato.android.zcommons.referralScratchCard

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The header of the referral scratch card page: an optional image with a title and subtitle, the
 * toolbar colours, and the icons shown at the toolbar's end (only the first one is used).
 */
@Keep
data class ReferralScratchHeaderData(
    @SerializedName("image")
    @Expose
    val imageData: ImageData2? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("text_color")
    @Expose
    val textColor: ColorData? = null,
    @SerializedName("icons")
    @Expose
    val iconList: List<IconData>? = null,
) : Serializable
