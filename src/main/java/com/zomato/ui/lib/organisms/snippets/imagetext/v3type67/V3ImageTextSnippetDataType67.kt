package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Gson model of "v3_image_text_snippet_type_67": a title; a tap hands over the click action.
 */
class V3ImageTextSnippetDataType67 : BaseSnippetData(), SnippetItem {
    @SerializedName("title")
    @Expose
    val title: TextData2? = null

    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null

    fun getClickAction(): ActionItemData? = clickAction
}
