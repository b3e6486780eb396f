package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

/**
 * Taps of the v3 type 27 image text card: its right button and the card itself, each reporting the bound item.
 */
interface ImageTextSnippetType27Interaction {
    fun onRightButtonClicked(data: V3ImageTextSnippetDataType27?)
    fun onSnippetClicked(data: V3ImageTextSnippetDataType27?)
}
