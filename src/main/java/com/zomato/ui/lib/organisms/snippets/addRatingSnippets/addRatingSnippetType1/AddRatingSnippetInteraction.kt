package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when the user picks a rating on an add-rating snippet, with the star bar's rating-change
 * action.
 */
interface AddRatingSnippetInteraction {
    fun onRatingChanged(data: ActionItemData?, rating: Float?)
}
