package com.zomato.ui.lib.organisms.snippets.imagetext.type17

/**
 * The listener that [ImageTextSnippetView] (image text type 17) holds for its host.
 */
interface ImageTextInteraction {
    fun onImageTextType17Click(item: ImageTextSnippetDataType17?)
}
