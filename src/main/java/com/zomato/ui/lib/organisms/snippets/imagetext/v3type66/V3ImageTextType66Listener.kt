package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Clicks of [V3ImageTextSnippetView] (type 66): the card, its button and its right icon each
 * report their own click action.
 */
interface V3ImageTextType66Listener {
    fun onV3ImageTextSnippetType66Click(actionItem: ActionItemData?)
}
