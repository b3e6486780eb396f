package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

/**
 * Receives the taps of [ZV3ImageTextSnippetView]: its right tag, and the card itself. Both report
 * the bound item; the tag's and the card's actions are read from it.
 */
interface ImageTextInteraction {
    fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?)

    fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?)
}
