/*
 * Holds one page of the type 5 pager as parsed JSON: an image, a title and up to four subtitles,
 * plus a second border colour and a second background colour.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

/**
 * It implements none of the provider interfaces, so fields are plain vals. subtitleData is read
 * from the key subtitle1, and subtitle2Data through subtitle4Data follow their own keys. Each
 * field is null when its key is absent.
 */
data class ViewPagerSnippetType5ItemData(
    @SerializedName("image") @Expose val imageData: ImageData2? = null,
    @SerializedName("title") @Expose val titleData: TextData2? = null,
    @SerializedName("subtitle1") @Expose val subtitleData: TextData2? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData2? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData2? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData2? = null,
    @SerializedName("border_color2") @Expose val borderColor2: ColorData? = null,
    @SerializedName("bg_color2") @Expose val bgColor2: ColorData? = null
): BaseViewPagerItemData()
