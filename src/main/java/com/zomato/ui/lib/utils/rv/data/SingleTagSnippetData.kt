package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Snippet with one required tag layout, plus an optional click action and image tag.
 */
data class SingleTagSnippetData(
    val tagData: TextLayoutData,
    val clickAction: ActionItemData? = null,
    val imageTagData: TagSnippetData? = null
) : SnippetItem {
    /** The tag [data] of [tagSnippetData], which also gives the tap's action and the image tag. */
    constructor(data: TextLayoutData, tagSnippetData: TagSnippetData?) :
        this(tagData = data, clickAction = tagSnippetData?.clickAction, imageTagData = tagSnippetData)
}
