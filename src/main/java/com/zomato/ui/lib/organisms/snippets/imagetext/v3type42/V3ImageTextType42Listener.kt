package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

/**
 * Clicks of [V3ImageTextType42Snippet]: the card itself and its right tag. Both report the whole
 * bound item; the tag's own action is read from its rightTag.
 */
interface V3ImageTextType42Listener {
    fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?)
    fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?)
}
