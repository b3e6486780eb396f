package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * The v2 image text type 3 snippet; its listeners act on the click action.
 */
data class V2ImageTextSnippetDataType3(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData(), SnippetItem, Serializable
