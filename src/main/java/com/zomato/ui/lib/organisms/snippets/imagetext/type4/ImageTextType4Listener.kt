package com.zomato.ui.lib.organisms.snippets.imagetext.type4

/**
 * Taps of the type 4 image text card, reporting the bound item.
 */
interface ImageTextType4Listener {
    fun onImageTextType4Click(snippet: ImageTextSnippetDataType4?)
}
