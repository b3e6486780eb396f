package com.zomato.ui.lib.organisms.snippets.imagetext.type7

/**
 * Receives the taps of [ImageTextSnippetView] (image text type 7).
 */
interface ImageTextInteraction {
    fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
}
