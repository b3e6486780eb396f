package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

/**
 * Taps of [V2ImageTextSnippetView] (type 59): its action buttons, its two right icons and the row
 * itself, each reporting the bound item.
 */
interface ImageTextSnippetType59Interaction {
    fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?)
    fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?)
    fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?)
    fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?)
}
