package com.zomato.ui.lib.organisms.snippets.imagetext.type3

/**
 * Receives the card taps of [ImageTextType3Snippet].
 */
interface ImageTextType3Interaction {
    fun onImageTextType3Click(item: ImageTextSnippetDataType3?)
}
