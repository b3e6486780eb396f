/*
 * Smooth-scrolls a RecyclerView target so that it ends centred in the visible area instead of
 * snapping to an edge.
 */
package com.elsavo.app.v2.productdetails

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

internal class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ): Int {
        // Centre-to-centre distance: with a box of 0..1000 and a view at 100..300, it returns 500
        // - 200 = 300, whatever the snap preference.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
    }

}
