/*
 * Callback that receives a new audio player state, stores it on the first AudioPlayerRVData item
 * in the fragment's list and notifies the adapter for that position.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.ui.viewrenderers.AudioPlayerRVData

class OutletInfoItemUpdater2(private val fragment: OutletInfoFragment) : (Int) -> Unit {
    override fun invoke(newState: Int) {
        val audioItemIndex = fragment.listAdapter.currentList.indexOfFirst { it is AudioPlayerRVData }
        if (audioItemIndex >= 0) {
            val item = fragment.listAdapter.currentList.getOrNull(audioItemIndex)
            if (item is AudioPlayerRVData) {
                item.playerState = newState
            }
            // Notifies with payload 1 rather than a plain change. If there is no audio item,
            // nothing is notified.
            fragment.listAdapter.notifyItemChanged(audioItemIndex, 1)
        }
    }
}
