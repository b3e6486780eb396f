package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

/**
 * Taps of the v2 type 2 image text card, reporting the bound item.
 */
interface V2ImageTextSnippetInteraction {
    fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?)
}
