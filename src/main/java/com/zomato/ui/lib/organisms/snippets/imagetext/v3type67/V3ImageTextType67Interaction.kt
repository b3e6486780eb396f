package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when a V3 image text snippet type 67 is tapped, with its click action.
 */
interface V3ImageTextType67Interaction {
    fun onV3ImageTextSnippetType67Click(snippetItem: ActionItemData?)
}
