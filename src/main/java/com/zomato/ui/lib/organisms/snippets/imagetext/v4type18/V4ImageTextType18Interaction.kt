package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18

/**
 * Clicks of [V4ImageTextSnippetType18View]: the card and its button, each reporting the bound
 * item.
 */
interface V4ImageTextType18Interaction {
    fun onV4ImageTextSnippetType18Clicked(type: V4ImageTextSnippetDataType18?)
    fun onV4ImageTextSnippetType18ButtonClicked(type: V4ImageTextSnippetDataType18?)
}
