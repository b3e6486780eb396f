package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps of the v2 image text type 30 snippet: the card reports its data, the button its click
 * action.
 */
interface ImageTextV2Type30Interaction {
    fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?)
    fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?)
}
