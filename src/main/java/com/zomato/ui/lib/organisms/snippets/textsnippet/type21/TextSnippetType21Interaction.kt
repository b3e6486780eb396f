package com.zomato.ui.lib.organisms.snippets.textsnippet.type21

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Tap callback of the type 21 text snippet.
 */
interface TextSnippetType21Interaction {
    fun onTextSnippetType21Clicked(data: ActionItemData?)
}
