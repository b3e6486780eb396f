/*
 * Models one tab of the pager: its title, an optional tag, the items it holds, its identifier and
 * the identifier of its default item.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * id is read from the JSON key "identifier", and defaultItemId is read from "default_item".
 */
data class ViewPagerSnippetType2TabData(
    @SerializedName("items") @Expose val items: List<ViewPagerSnippetType2ItemData>? = null,
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("tag") @Expose val tag: TagSnippetData? = null,
    @SerializedName("identifier") @Expose val id: String? = null,
    @SerializedName("default_item") @Expose val defaultItemId: String? = null
) : Serializable
