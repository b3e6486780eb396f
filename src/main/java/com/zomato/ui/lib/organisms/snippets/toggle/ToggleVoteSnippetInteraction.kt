package com.zomato.ui.lib.organisms.snippets.toggle

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps of the vote toggle's left and right buttons.
 */
interface ToggleVoteSnippetInteraction {
    fun onToggleVoteSnippetLeftButtonClicked(actionItem: ActionItemData?)
    fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData?)
}
