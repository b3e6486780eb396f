package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Data of the text snippet type 13 ("text_snippet_type_13"), handed to the listener when tapped.
 */
class TextSnippetType13Data : BaseSnippetData(), SnippetItem {
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
}
