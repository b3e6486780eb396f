/*
 * A grid layout manager, laid out through a span layout provider, that always refuses vertical
 * scrolling whatever orientation it is given.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

internal class HorizontalListSpanLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    itemProvider: SpanLayoutConfigGridLayoutManager.SpanLayoutProvider
) : SpanLayoutConfigGridLayoutManager(context, spanCount, orientation, itemProvider) {

    /**
     * Returning false stops the list from scrolling vertically inside a parent that itself
     * scrolls.
     */
    override fun canScrollVertically(): Boolean = false
}
