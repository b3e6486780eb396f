/*
 * Ignores the RecyclerView it receives and posts the action onto the sheet's recycler view with no
 * delay, using mode 0.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.recyclerview.widget.RecyclerView

class DelayedCallbackHandler(val sheet: GenericFormBottomSheet, val action: () -> Any?) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        sheet.recyclerView.postDelayed(DelayedInvokeRunnable(action, 0), 0)
    }
}
