package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

/**
 * Receives clicks on a bound v2 image text type 45 snippet.
 */
interface V2ImageTextType45Interaction {
    fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
}
