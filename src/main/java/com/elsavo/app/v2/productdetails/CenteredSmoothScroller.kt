package com.elsavo.app.v2.productdetails

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenteredSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    // Always scrolls so that the view's center lines up with the box's center
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        // Integer halving; for a view spanning 10 to 30 in a box spanning 0 to 100 the centers are
        // 20 and 50, giving a shift of 30.
        val viewCenter: Int = viewStart + (viewEnd - viewStart) / 2
        val boxCenter: Int = boxStart + (boxEnd - boxStart) / 2
        return boxCenter - viewCenter
    }
}
