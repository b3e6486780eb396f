package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * Base of the view pager snippets: the pages ("items") each type shows.
 */
abstract class BaseViewPagerSnippetData<T : BaseViewPagerItemData> : BaseSnippetData() {
    @Expose
    @SerializedName("items")
    var items: List<T>? = null
}
