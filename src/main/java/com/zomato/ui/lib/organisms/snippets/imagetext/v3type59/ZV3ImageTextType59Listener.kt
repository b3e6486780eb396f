package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

/**
 * Clicks of [V3ImageTextSnippetView] (type 59): the row, the middle container's button and the
 * bottom button, each reporting the bound item.
 */
interface ZV3ImageTextType59Listener {
    fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?)
    fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?)
    fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?)
}
