package com.zomato.ui.lib.organisms.snippets.textsnippet.type22

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Tap callback of the type 22 text snippet.
 */
interface TextSnippetType22Interaction {
    fun onTextSnippetType22Clicked(data: ActionItemData?)
}
