/*
 * Stores a playback progress value on the first audio player item in the outlet info list and
 * rebinds that row with payload 2.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.ui.viewrenderers.AudioPlayerRVData

class OutletInfoBadgeUpdater(
    private val fragment: OutletInfoFragment
) : (Int) -> Unit {
    override fun invoke(integer: Int) {
        // takeIf turns indexOfFirst's -1 into null, so a list with no audio item is left
        // untouched.
        val index = fragment.listAdapter.currentList.indexOfFirst { it is AudioPlayerRVData }.takeIf { it >= 0 }
        if (index != null) {
            fragment.listAdapter.currentList.getOrNull(index)?.let { item ->
                if (item is AudioPlayerRVData) {
                    item.seekbarProgress = integer
                }
            }
            // A progress of zero or less is still stored but causes no rebind, so the row keeps
            // its old display until a positive value arrives.
            if (integer > 0) {
                fragment.listAdapter.notifyItemChanged(index, 2)
            }
        }
    }
}
