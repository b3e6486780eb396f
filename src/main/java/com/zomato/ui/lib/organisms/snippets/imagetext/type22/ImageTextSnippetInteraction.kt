package com.zomato.ui.lib.organisms.snippets.imagetext.type22

/**
 * Receives the card taps of [ImageTextSnippetType22View].
 */
interface ImageTextSnippetInteraction {
    fun onImageTextType22Click(item: ImageTextSnippetDataType22?)
}
