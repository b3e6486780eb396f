package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when the first action item (button) of a card was tapped, with its click action.
 */
interface ActionItem1Interaction {
    fun onActionItem1Clicked(clickAction: ActionItemData?)
}
