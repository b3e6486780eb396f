/*
 * Contract for tracking item impressions in a RecyclerView. It extends VisibilityCalculator so the
 * default visibility function can call back into the implementer.
 */
package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

interface ViewportTrackable : VisibilityCalculator {

    /**
     * The defaults give header id 0, ignore activation calls and skip the callback; because it is
     * suspend, callers need a coroutine.
     */
    suspend fun trackImpressions(
        recyclerView: RecyclerView,
        itemAdapter: ItemAdapter,
        headerView: View? = null,
        headerContainerImpressionId: (View) -> Int = ZeroValueViewLambda,
        getVisibilityPercent: (View) -> Float = VisibilityPercentLambda(this),
        setTrackingImpressionActive: (Int) -> Unit = IntIgnoringLambda,
        callback: ((Any?) -> Unit)? = null
    )
}
