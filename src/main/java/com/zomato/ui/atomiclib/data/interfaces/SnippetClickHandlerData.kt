/*
 * Immutable click payload for a snippet: texts, image URL, resId, next action, the snippet, its id
 * and status; the four strings default to empty, the rest to null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class SnippetClickHandlerData(
    val title: String? = "",
    val subtitle: String? = "",
    val imageUrl: String? = "",
    val resId: String? = "",
    val nextActionData: ActionItemData? = null,
    val snippetData: SnippetItem? = null,
    val snippetId: String? = null,
    val snippetStatus: Boolean? = null,
)
