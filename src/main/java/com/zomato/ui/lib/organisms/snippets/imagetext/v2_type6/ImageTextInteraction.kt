package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

/**
 * Receives the card taps of the v2 image text type 6 snippet.
 */
interface ImageTextInteraction {
    fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
}
