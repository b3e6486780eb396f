/*
 * Writes new timer text into the first audio player item of the outlet info list and refreshes
 * only that row.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.ui.viewrenderers.AudioPlayerRVData
import kotlin.collections.getOrNull

class OutletInfoItemUpdater(private val fragment: OutletInfoFragment) : Function1<String?, Unit> {
    override fun invoke(t: String?) {
        val list = fragment.listAdapter.currentList
        val i = list.indexOfFirst { it is AudioPlayerRVData }
        if (i >= 0) {
            (list.getOrNull(i) as? AudioPlayerRVData)?.timerText = t!!
            // Passing a payload lets the adapter do a partial rebind of that row instead of a full
            // one.
            fragment.listAdapter.notifyItemChanged(i, 4)
        }
    }
}
