package com.zomato.ui.lib.organisms.snippets.crystal.type9

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when the type 9 crystal snippet, its button or a rating star is tapped, with the action to
 * fire (for a rating, with the chosen rating).
 */
interface CrystalSnippetInteraction {
    fun onCrystalSnippetType9Clicked(actionItemData: ActionItemData?)

    fun onCrystalSnippetType9ButtonClicked(actionItemData: ActionItemData?)

    fun onCrystalSnippetType9RatingClicked(position: Int, actionItemData: ActionItemData?)
}
