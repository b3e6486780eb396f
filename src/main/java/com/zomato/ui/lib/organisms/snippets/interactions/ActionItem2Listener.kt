package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when the second action item (button) of a card was tapped, with its click action.
 */
interface ActionItem2Listener {
    fun onActionItem2Clicked(clickAction: ActionItemData?)
}
