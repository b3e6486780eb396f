package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the taps of [V2ImageTextSnippetType14View]: the card, its right action and the subtitle's
 * tail button.
 */
interface V2ImageTextType14Listener {
    fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)

    fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

    fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)

    /** Told on every bind of the snippet's data. */
    fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

    /** Told when the tag, or else the button, is tapped, with its click action. */
    fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?)
}
