package com.zomato.ui.lib.organisms.snippets.imagetext.type6

/**
 * Receives the card taps of the image text type 6 snippet.
 */
interface ImageTextSnippetInteraction {
    fun onImageTextType6Click(snippet: ImageTextSnippetDataType6?)
}
