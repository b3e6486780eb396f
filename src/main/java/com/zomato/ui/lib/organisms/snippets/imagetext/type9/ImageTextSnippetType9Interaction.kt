package com.zomato.ui.lib.organisms.snippets.imagetext.type9

/**
 * Taps of the image text type 9 snippet.
 */
interface ImageTextSnippetType9Interaction {
    fun onImageTextType9Click(snippet: ImageTextSnippetDataType9?)
}
