package com.zomato.android.zcommons.genericbottomsheet

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class BottomSheetSmoothScroller(val sheet: BaseGenericBottomSheet, context: Context?)
    : LinearSmoothScroller(context) {
    // Falls back to the sheet's default density when no display metrics are given
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Smaller values scroll faster; without display metrics, maxHeightRatio stands in as the
        // divisor.
        return sheet.peekHeight / (displayMetrics?.densityDpi?.toFloat() ?: sheet.maxHeightRatio)
    }

    /**
     * Aligns the target item with the top of the list.
     */
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
