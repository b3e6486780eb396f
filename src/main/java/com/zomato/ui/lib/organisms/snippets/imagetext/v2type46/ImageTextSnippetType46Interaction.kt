package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

/**
 * Taps of the v2 type 46 image text card, reporting the bound item.
 */
interface ImageTextSnippetType46Interaction {
    fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)
}
