package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

/**
 * Receives the card taps of [ImageTextV2Type7ViewHolder].
 */
interface ImageTextV2Type7Listener {
    fun onImageTextType7V2Click(snippet: ZV2ImageTextSnippetDataType7?)
}
