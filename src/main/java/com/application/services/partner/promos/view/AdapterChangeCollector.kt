package com.application.services.partner.promos.view

import kotlinx.coroutines.channels.ReceiveChannel

class AdapterChangeCollector(private val channel: ReceiveChannel<Int>, private val fragment: MenuItemSelectionFragment) {
    // Refreshes every adapter position received on the channel until it is closed
    suspend fun collect() {
        // Suspends between positions and returns only once the channel is closed.
        for (position in this.channel) {
            this.fragment.adapter?.notifyItemChanged(position)
        }
        return
    }
}
