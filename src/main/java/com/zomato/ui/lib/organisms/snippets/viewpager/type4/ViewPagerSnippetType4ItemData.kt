/*
 * Holds one page of the type 4 view pager as parsed JSON: title, subtitle, image and background
 * colour, read from the keys title, subtitle1, image and bg_color. Through ImageDataProvider,
 * TitleSubtitleData and BackgroundColorProvider, shared code can read these values without knowing
 * this type.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

/**
 * bgColor is the only var here, so its colour can be replaced after parsing, while text and image
 * stay fixed. Every field defaults to null when its key is absent.
 */
data class ViewPagerSnippetType4ItemData(
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("image") @Expose override val imageData: ImageData2? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
): BaseViewPagerItemData(), ImageDataProvider, TitleSubtitleData, BackgroundColorProvider {
}
