/*
 * One type 6 pager item: an image, a title and a tag, each mapped from its JSON key and null when
 * absent.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

import java.io.Serializable

data class ViewPagerSnippetType6ItemData(
    @Expose @SerializedName("image") val imageData: ImageData2? = null,
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("tag") val tag: TagSnippetData? = null
) : BaseViewPagerItemData(), Serializable
