package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives the pill taps of [V3ImageTextType41Snippet] as the pill's click action.
 */
interface V3ImageTextType41Listener {
    fun handleV341PillsClickAction(data: ActionItemData?)
    fun onV3ImageTextSnippetType41Click(snippetItem: V3ImageTextSnippetDataType41?)
}
