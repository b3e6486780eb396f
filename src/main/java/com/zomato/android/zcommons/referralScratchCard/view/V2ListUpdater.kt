/*
 * Shows the card and swaps in each new list as the V2 adapter's items, or hides the card when the
 * list is null or empty.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class V2ListUpdater(private val activity: DetailedScratchCardActivityV2) : Function1<List<SnippetItem>?, Unit> {
    override fun invoke(list: List<SnippetItem>?) {
        // Null and empty lists are treated alike, and in that case the adapter keeps its previous
        // items.
        if (list.isNullOrEmpty()) {
            activity.binding.cardView.visibility = View.GONE
        } else {
            activity.binding.cardView.visibility = View.VISIBLE
            activity.adapter?.replaceItems(list)
        }
    }
}
