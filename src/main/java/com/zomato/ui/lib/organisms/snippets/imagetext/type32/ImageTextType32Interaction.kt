package com.zomato.ui.lib.organisms.snippets.imagetext.type32

/**
 * Taps of the image text type 32 card: the card itself and its bottom (right) button.
 */
interface ImageTextType32Interaction {
    fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)

    fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)

    fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?)
}
