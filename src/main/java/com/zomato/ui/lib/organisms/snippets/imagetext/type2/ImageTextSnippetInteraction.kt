package com.zomato.ui.lib.organisms.snippets.imagetext.type2

/**
 * Receives the card taps of [ImageTextSnippetType2View].
 */
interface ImageTextSnippetInteraction {
    fun onImageTextType2Click(item: ImageTextSnippetDataType2?)
}
