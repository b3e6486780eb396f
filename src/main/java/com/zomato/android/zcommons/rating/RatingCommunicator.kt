package com.zomato.android.zcommons.rating

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Handles the click action of a rating popup's buttons.
 */
interface RatingCommunicator {
    fun handleAction(data: ActionItemData?)
}
