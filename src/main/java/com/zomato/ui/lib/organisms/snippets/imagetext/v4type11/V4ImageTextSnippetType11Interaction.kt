package com.zomato.ui.lib.organisms.snippets.imagetext.v4type11

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the card taps of [V4ImageTextSnippetType11View], with the card's click action.
 */
interface V4ImageTextSnippetType11Interaction {
    fun onV4ImageTextSnippetType11Clicked(actionItem: ActionItemData?)
}
