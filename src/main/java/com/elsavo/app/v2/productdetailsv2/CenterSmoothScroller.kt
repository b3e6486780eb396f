/*
 * Smooth scroller that scrolls until the target view's centre lines up with the container's
 * centre, ignoring snap preference.
 */
package com.elsavo.app.v2.productdetailsv2

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // For example, box 0..1000 and view 900..1100 give centres 500 and 1000, so dt is -500.
        val containerCenter = boxStart + (boxEnd - boxStart) / 2
        val viewCenter = viewStart + (viewEnd - viewStart) / 2
        return containerCenter - viewCenter
    }
}
