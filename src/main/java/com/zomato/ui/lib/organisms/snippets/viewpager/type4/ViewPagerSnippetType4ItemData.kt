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
 * One page of a type4 view pager, parsed by Gson; absent JSON keys give null fields.
 */
data class ViewPagerSnippetType4ItemData(
    @SerializedName("title") @Expose private val titleData: TextData2? = null,
    @SerializedName("subtitle1") @Expose private val subtitleData: TextData2? = null,
    @SerializedName("image") @Expose private val imageData: ImageData2? = null,
    @SerializedName("bg_color") @Expose private var bgColor: ColorData? = null
): BaseViewPagerItemData(), ImageDataProvider, TitleSubtitleData, BackgroundColorProvider {
    override fun getBgColor(): ColorData? = bgColor
    /**
     * Overwrites the parsed "bg_color" value on this instance; passing null clears it.
     */
    override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }
    override fun getImageData(): ImageData2? = imageData
    override fun getSubtitleData(): TextData2? = subtitleData
    override fun getTitleData(): TextData2? = titleData
}
