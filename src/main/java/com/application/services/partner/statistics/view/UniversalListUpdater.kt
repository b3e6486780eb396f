package com.application.services.partner.statistics.view

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Replaces the adapter's items with the given list.
 */
class UniversalListUpdater(
    private val fragment: DeliveredOrdersDetailsFragment,
    private val items: List<ListItem>
) : Runnable {

    /**
     * The whole list is replaced; nothing is diffed or merged.
     */
    override fun run() {

        fragment.mAdapter.setData(items)
    }
}
