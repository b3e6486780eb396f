/*
 * Callbacks for refreshing the list and for toggling the item at a given position.
 */
package com.application.services.partner.ui.viewrenderers

interface ListEventListener {
    fun onRefresh()
    fun onItemToggled(position: Int, kItem: OrderNotificationsRVData)
}
