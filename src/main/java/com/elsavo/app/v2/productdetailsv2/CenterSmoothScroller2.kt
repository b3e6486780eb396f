/*
 * Smooth scroller whose offset centres the target view in the parent box instead of aligning one
 * of its edges.
 */
package com.elsavo.app.v2.productdetailsv2

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller2(context: Context) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ): Int {
        // E.g. box 0–1000 and view 100–300 give 500 - 200 = 300 px.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
    }
}
