package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps of the v3 type 13 image text snippet: the card and its button, each with its click action.
 */
interface ActionCallback {
    fun onZV3ImageTextSnippetType13Click(container: ActionItemData?)
    fun onZV3ImageTextSnippetType13ButtonClick(item: ActionItemData?)
}
