/*
 * Smooth-scrolls the sheet's recycler view to a fixed position when run. Mode 0 adds a lifecycle
 * check first, and any other mode scrolls without one.
 */
package com.zomato.android.zcommons.genericformbottomsheet

class ScrollToPositionRunnable(
    private val sheet: GenericFormBottomSheet,
    private val position: Int,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // Mode 0 scrolls only while the sheet is attached to a live activity
            0 -> {
                sheet.takeIf { it.isAdded }
                    ?.activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let {
                        // A null layout manager makes either branch do nothing.
                        sheet.recyclerView.layoutManager?.smoothScrollToPosition(sheet.recyclerView, null, position)
                    }
            }
            else -> sheet.recyclerView.layoutManager?.smoothScrollToPosition(sheet.recyclerView, null, position)
        }
    }
}
