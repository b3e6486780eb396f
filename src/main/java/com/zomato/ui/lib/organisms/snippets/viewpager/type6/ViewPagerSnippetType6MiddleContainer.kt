package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The middle container of the view pager snippet type 6: a header and the items shown two to a
 * page.
 */
class ViewPagerSnippetType6MiddleContainer(
    @SerializedName("header") @Expose val headerData: TextData2? = null,
    @SerializedName("items") @Expose val items: List<ViewPagerSnippetType6ItemData>? = null,
) : Serializable
