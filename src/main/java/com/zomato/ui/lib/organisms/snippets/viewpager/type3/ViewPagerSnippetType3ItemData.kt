/*
 * Holds one page of the type 3 view pager as parsed JSON. Gson fills title, subtitle, image and
 * button from the keys title, subtitle1, image and button. The overrides let code written against
 * ImageDataProvider and TitleSubtitleData read the text and image without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

data class ViewPagerSnippetType3ItemData(
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("image") @Expose override val imageData: ImageData2? = null,
    @SerializedName("button") @Expose private val button: ButtonData? = null,
    @JvmField val hasNonScrollableParent: Boolean = false
): BaseViewPagerItemData(), ImageDataProvider, TitleSubtitleData {
}
