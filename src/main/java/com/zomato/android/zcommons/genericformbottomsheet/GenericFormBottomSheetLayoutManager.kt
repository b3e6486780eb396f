/*
 * Grid layout manager that passes its context, span count, orientation and item provider straight
 * to the span-config parent, changing only animation support.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager.SpanLayoutProvider

class GenericFormBottomSheetLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    itemProvider: ItemProvider
) : SpanLayoutConfigGridLayoutManager(
    context, spanCount, orientation, itemProvider
) {
    /**
     * Returning false tells RecyclerView to skip predictive, pre-layout animations for items
     * entering or leaving this grid.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
