package com.zomato.ui.lib.organisms.snippets.imagetext.type41

/**
 * Taps of the type 41 image text card, reporting the bound item.
 */
interface ImageTextType41Interaction {
    fun onImageTextType41Click(item: ImageTextSnippetDataType41?)
}
