package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when the bottom button of an add-rating snippet type 2 is tapped, with its click action.
 */
interface AddRatingSnippetType2Interaction {
    fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData?)
}
