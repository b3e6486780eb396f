/*
 * Stores a max-time value on the first audio player item in the outlet info list and rebinds that
 * row with payload 3.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.ui.viewrenderers.AudioPlayerRVData

class OutletInfoPayloadUpdater(
    private val fragment: OutletInfoFragment
) : (Int) -> Unit {
    override fun invoke(integer: Int) {
        val index = fragment.listAdapter.currentList.indexOfFirst { it is AudioPlayerRVData }.takeIf { it >= 0 }
        if (index != null) {
            fragment.listAdapter.currentList.getOrNull(index)?.let { item ->
                if (item is AudioPlayerRVData) {
                    item.seekbarMaxTime = integer
                }
            }
            // Unlike the progress update, this rebind happens for every value, including zero.
            fragment.listAdapter.notifyItemChanged(index, 3)
        }
    }
}
