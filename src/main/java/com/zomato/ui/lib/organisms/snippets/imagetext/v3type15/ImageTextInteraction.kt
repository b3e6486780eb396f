package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

/**
 * Receives the card taps of [ImageTextSnippetV3Type15View].
 */
interface ImageTextInteraction {
    fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?)
}
