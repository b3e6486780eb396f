package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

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
}
