package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the click action of a tapped [ImageTextSnippetType40View]; taps without an action are dropped.
 */
interface ImageTextSnippetInteraction {
    fun onV3ImageTextSnippetType40Click(actionItem: ActionItemData?)
}
