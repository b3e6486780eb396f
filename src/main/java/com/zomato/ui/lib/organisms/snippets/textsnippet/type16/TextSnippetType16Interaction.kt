package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Tap callback of the type 16 text snippet.
 */
interface TextSnippetType16Interaction {
    fun onTextSnippetType16Clicked(data: ActionItemData?)
}
