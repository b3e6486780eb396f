package com.zomato.android.zcommons.filters.pills.view

import com.zomato.android.zcommons.filters.data.FilterObject

class ItemClickAction(private val pillViewHolder: PillViewHolder, private val filterItem: FilterObject.FilterItem?) : () -> Unit {

    /**
     * The listener is told at once (unless the item is null) when the current selection is already
     * selected, or the item is null, not meant to animate, or has animated before.
     */
    override fun invoke() {
        if ((pillViewHolder.selectedFilterItem?.isSelected == true) || filterItem == null || filterItem.animateOnSelect != true || filterItem.hasAnimated) {
            filterItem?.let { pillViewHolder.pillListener?.onFilterItemUpdated(it) }
        } else {
            // The flag is set before animating so a second tap never replays the animation, and
            // clicks stay off until the expand listener enables them again.
            filterItem.hasAnimated = true
            pillViewHolder.titleView?.isClickable = false
            pillViewHolder.clickableView?.isClickable = false
            pillViewHolder.animateItem(filterItem)
        }
    }
}
