package com.zomato.ui.lib.organisms.snippets.imagetext.type22

/**
 * Receives the card taps of [ImageTextSnippetType22View].
 */
interface ImageTextSnippetInteraction {
    fun onImageTextType22Click(item: ImageTextSnippetDataType22?)

    /** Told once per data item, on its first bind. */
    fun onImageTextType22Impression(item: ImageTextSnippetDataType22?)
}
