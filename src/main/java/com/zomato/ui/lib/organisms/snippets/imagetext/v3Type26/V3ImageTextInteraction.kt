package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callbacks of the V3 image text snippet type 26: a tap on the card with its data, and the click
 * actions of its add icon and bottom button.
 */
interface V3ImageTextInteraction {
    fun onV3ImageTextType26Click(item: V3ImageTextSnippetDataType26?)
    fun onV3ImageTextType26AddIconClick(actionItem: ActionItemData?)
    fun onV3ImageTextType26BottomButtonClicked(actionItem: ActionItemData?)

    /** A tap on the card's overlay, with its action; by default handled as the bottom button's action is. */
    fun onItemClicked(actionItem: ActionItemData?) = onV3ImageTextType26BottomButtonClicked(actionItem)
}
