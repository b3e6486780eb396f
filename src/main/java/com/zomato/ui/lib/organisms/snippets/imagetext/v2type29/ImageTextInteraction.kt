package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

/**
 * Receives the card taps of [V2ImageTextSnippetType29View], with the bound data.
 */
interface ImageTextInteraction {
    fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
}
