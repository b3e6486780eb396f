package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callback of ActionSnippetType3View: its button was tapped, with that button's click action.
 */
interface ActionSnippetType3Interaction {
    fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?)
}
