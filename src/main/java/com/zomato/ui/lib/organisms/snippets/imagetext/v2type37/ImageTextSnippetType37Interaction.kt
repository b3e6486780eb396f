package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the taps of [ImageTextSnippetType37View]: the card's click action, and its right button
 * with the snippet it belongs to.
 */
interface ImageTextSnippetType37Interaction {
    fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?)

    fun onV2ImageTextSnippetType37RightButtonClicked(
        snippetData: V2ImageTextSnippetDataType37?,
        actionItemData: ActionItemData?
    )
}
