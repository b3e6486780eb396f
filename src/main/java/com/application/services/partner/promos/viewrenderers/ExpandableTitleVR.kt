/*
 * Binds expandable title rows: the binder creates a holder from the inflated layout and then hands
 * each item to that holder.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.promos.databinding.ExpandableTitleBinding
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * The one listener passed in is given to every holder this binder creates.
 */
class ExpandableTitleVR(private val listener: ItemActionListener) :
    ItemViewBinder<ExpandableTitleData, ExpandableTitleViewHolder>(ExpandableTitleData::class.java) {

    override fun bindViewHolder(
        item: ExpandableTitleData,
        holder: ExpandableTitleViewHolder
    ) {
        // All rendering for the item is left to the holder.
        holder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): ExpandableTitleViewHolder {
        // The layout is inflated with attachToRoot false, because the RecyclerView attaches the
        // row view itself.
        return ExpandableTitleViewHolder(
            ExpandableTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener
        )
    }
}
