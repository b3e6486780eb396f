package com.zomato.ui.lib.organisms.snippets.imagetext.type11

/**
 * The listener that the image text type 11 snippet holds for its host.
 */
interface ImageTextSnippetInteraction {
    fun onImageTextSnippetType11Click(item: ImageTextSnippetDataType11?)
}
