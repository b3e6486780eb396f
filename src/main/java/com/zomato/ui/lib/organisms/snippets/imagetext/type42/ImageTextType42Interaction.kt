package com.zomato.ui.lib.organisms.snippets.imagetext.type42

/**
 * Taps of the type 42 image text card, reporting the bound item.
 */
interface ImageTextType42Interaction {
    fun onImageTextType42Click(item: ImageTextSnippetDataType42?)
}
