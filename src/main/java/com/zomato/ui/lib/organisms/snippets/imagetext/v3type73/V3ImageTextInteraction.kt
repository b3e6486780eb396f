/*
 * Callbacks a type-73 snippet view fires when its parts are tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V3ImageTextInteraction {
    fun onSnippetClick()
    fun onActionItemClick(actionData: ActionItemData)
}
