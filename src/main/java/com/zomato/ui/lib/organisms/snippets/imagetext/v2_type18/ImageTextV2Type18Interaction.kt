package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

/**
 * Receives the card taps of [ImageTextV2Type18View].
 */
interface ImageTextV2Type18Interaction {
    fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
}
