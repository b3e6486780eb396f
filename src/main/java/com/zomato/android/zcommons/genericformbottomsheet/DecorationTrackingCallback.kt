package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.organisms.snippets.helper.TrackingItemDecoration

/**
 * Sends the impression of each form item laid out in the sheet's list; the adapter tracks every
 * item only once.
 */
class DecorationTrackingCallback(
    private val sheet: GenericFormBottomSheet,
) : TrackingItemDecoration.Callback {
    override fun onItemLaidOut(position: Int) {
        val adapter = sheet.adapter ?: return
        if (position >= adapter.itemCount) return
        val item = adapter.getItemAt(position) as? UiTrackingData ?: return
        adapter.trackUiData(item)
    }
}
