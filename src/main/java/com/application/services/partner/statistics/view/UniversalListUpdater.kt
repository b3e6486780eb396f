package com.application.services.partner.statistics.view

/**
 * Replaces the adapter's items with the given list.
 */
class UniversalListUpdater(
    private val fragment: DeliveredOrdersDetailsFragment,
    private val items: List<*>
) : Runnable {

    /**
     * The whole list is replaced; nothing is diffed or merged.
     */
    override fun run() {

        fragment.mAdapter.setData(items)
    }
}
