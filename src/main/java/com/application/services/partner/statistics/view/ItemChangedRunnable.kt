package com.application.services.partner.statistics.view

import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.viewrenderer.HeaderTabsRvData

/**
 * Notifies the adapter that the item at the position carried by the resource data has changed.
 */
class ItemChangedRunnable(
    private val viewModelData: Resource<*>,
    private val fragment: DeliveredOrdersDetailsFragment
) : Runnable {

    /**
     * Does nothing when the data is null; the unchecked cast assumes a position paired with the
     * new header data, and a different payload type fails at runtime.
     */
    override fun run() {

        (viewModelData.data as Pair<Int, HeaderTabsRvData>?)?.let {

            val position = it.first

            // Passes the header data as a payload so the adapter can rebind that one row instead
            // of redrawing the whole list.
            fragment.mAdapter.notifyItemChanged(position, it.second)
        }
    }
}
