/*
 * Shows the list card and replaces the grid adapter's items with each new snippet list, or hides
 * the card when the list is empty.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class ScratchListUpdater(private val activity: DetailedScratchCardActivity) : Function1<List<SnippetItem>, Unit> {
    override fun invoke(it: List<SnippetItem>) {
        // On an empty list only the card is hidden, and the adapter keeps its old items.
        if (it.isEmpty()) {
            activity.binding.cardView.visibility = View.GONE
        } else {
            activity.binding.cardView.visibility = View.VISIBLE
            activity.gridAdapter?.replaceItems(it)
        }
    }
}
