package com.zomato.ui.atomiclib.utils.rv.customStaggered

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A staggered grid whose items may cover several spans. Each laid-out view carries the span it
 * starts in, and the manager tells how many spans a view covers.
 */
abstract class ZStaggeredGridLayoutManager : RecyclerView.LayoutManager() {
    abstract val spanCount: Int

    @RecyclerView.Orientation
    abstract val orientation: Int

    /**
     * Number of spans the view covers.
     */
    abstract fun getViewSpanSize(view: View): Int

    open class LayoutParams(width: Int, height: Int) : RecyclerView.LayoutParams(width, height) {
        /**
         * The span the view starts in; null while the view has none assigned.
         */
        var span: Span? = null
    }

    class Span(val index: Int)
}
