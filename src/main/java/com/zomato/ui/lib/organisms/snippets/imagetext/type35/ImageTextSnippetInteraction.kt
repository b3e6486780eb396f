package com.zomato.ui.lib.organisms.snippets.imagetext.type35

/**
 * Receives the card taps of the image text type 35 snippet.
 */
interface ImageTextSnippetInteraction {
    fun onImageTextType35Click(item: ImageTextSnippetDataType35?)
}
