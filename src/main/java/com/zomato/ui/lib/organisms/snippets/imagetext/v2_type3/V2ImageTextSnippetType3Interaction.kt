package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

/**
 * Receives the taps of [V2ImageTextSnippetType3View].
 */
interface V2ImageTextSnippetType3Interaction {
    fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?)
}
