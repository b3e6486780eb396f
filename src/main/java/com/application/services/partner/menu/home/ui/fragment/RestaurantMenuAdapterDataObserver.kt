package com.application.services.partner.menu.home.ui.fragment

import androidx.recyclerview.widget.RecyclerView

internal class RestaurantMenuAdapterDataObserver(
    private val fragment: RestaurantMenuFragment,
) : RecyclerView.AdapterDataObserver() {
    /**
     * Every full data change retries the deeplink scroll, since the target item may only now be
     * present.
     */
    override fun onChanged() {
        fragment.scrollToDeeplinkItem()
    }

    /** The menu's list adapter reports its new rows as inserted ranges, a change of its data as well. */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
}
