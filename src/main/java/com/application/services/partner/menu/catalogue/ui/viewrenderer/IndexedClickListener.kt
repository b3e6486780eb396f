package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.application.services.partner.menu.home.ui.model.RestaurantRVData
import com.application.services.partner.menu.home.ui.viewholder.BasicInfoViewHolder

/**
 * The restaurant card's taps by [index]. 1 is the poster: it switches the card between its
 * collapsed and expanded layouts (the card's isFavorite flag), with the holder's transition set
 * running over the change.
 */
class IndexedClickListener(
    private val index: Int,
    private val data: RestaurantRVData?,
    private val holder: BasicInfoViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            1 -> {
                val item = data ?: return
                val root = holder.itemView as? ViewGroup
                val transition = holder.transitionSet
                if (root != null && transition != null) TransitionManager.beginDelayedTransition(root, transition)
                item.isFavorite = !item.isFavorite
                holder.bind(item)
            }
        }
    }
}
