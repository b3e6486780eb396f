package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

/**
 * Receives the taps of [ImageTextType10Snippet] (v2 image text type 10).
 */
interface ImageTextInteraction {
    fun onImageTextType7V10ActionClick(snippet: V2ImageTextSnippetDataType10?)
    fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)
    fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)
    fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)
    fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
}
