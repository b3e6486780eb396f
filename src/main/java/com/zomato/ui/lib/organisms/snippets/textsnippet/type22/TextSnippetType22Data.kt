package com.zomato.ui.lib.organisms.snippets.textsnippet.type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Gson model of "text_snippet_type_22". Only its type is read: the deserialiser mapping.
 */
class TextSnippetType22Data : BaseSnippetData(), SnippetItem {
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
}
