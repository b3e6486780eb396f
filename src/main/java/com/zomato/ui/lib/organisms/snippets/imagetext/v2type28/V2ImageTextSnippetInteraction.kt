package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

/**
 * Taps of the v2 type 28 image text card, reporting the bound item.
 */
interface V2ImageTextSnippetInteraction {
    fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?)
}
