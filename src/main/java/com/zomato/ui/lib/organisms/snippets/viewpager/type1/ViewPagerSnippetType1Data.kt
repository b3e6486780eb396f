/*
 * Describes a type-1 view-pager snippet: its pages come from the "benefits" JSON key, with an
 * optional logo and an auto-scroll interval.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ViewPagerSnippetType1Data(
    @SerializedName("benefits") @Expose val items: List<ViewPagerSnippetType1ItemData>? = null,
    @SerializedName("logo") @Expose val logo: ImageData2? = null,
    val autoScrollDuration: Long = 4000
) : BaseSnippetData(), SnippetItem
