package com.zomato.ui.lib.organisms.snippets.imagetext.type1

/**
 * Taps of the type 1 image text card, reporting the bound item.
 */
interface ImageTextSnippetType1Interaction {
    fun onImageTextType1Click(item: ImageTextSnippetDataType1?)
}
