package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives snippet taps. Both calls may carry a null action.
 */
interface V4ImageTextSnippetType3Listener {
    /**
     * Called for a tap on the snippet row as a whole.
     */
    fun onActionItemClicked(actionItemData: ActionItemData?)
    /**
     * Called for a tap on a single icon-text chip.
     */
    fun onActionItemPerformed(actionItemData: ActionItemData?)
}
