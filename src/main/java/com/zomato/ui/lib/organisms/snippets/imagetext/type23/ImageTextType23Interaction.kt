package com.zomato.ui.lib.organisms.snippets.imagetext.type23

/**
 * Taps of the type 23 image text card, reporting the bound item.
 */
interface ImageTextType23Interaction {
    fun onImageTextType23Click(item: ImageTextSnippetDataType23?)
}
