package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the taps of [ZV3ImageTextSnippetView]: its right tag, and the card's click action.
 */
interface ImageTextInteraction {
    fun onRightTagClick(tagData: TagSnippetData)

    fun onSnippetClick(clickAction: ActionItemData)
}
