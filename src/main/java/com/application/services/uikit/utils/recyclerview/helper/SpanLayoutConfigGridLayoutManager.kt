package com.application.services.uikit.utils.recyclerview.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid whose span sizes come from the items: an item that is a SpanConfig takes the span it
 * reports for the grid's span count, any other item (or a missing one) takes the whole row.
 */
class SpanLayoutConfigGridLayoutManager(
    context: Context,
    spanCount: Int = DEFAULT_SPAN_COUNT,
    orientation: Int = RecyclerView.VERTICAL,
    private val provider: ItemProvider? = null,
) : GridLayoutManager(context, spanCount, orientation, false) {

    /**
     * Gives the item shown at a position, or null when there is none.
     */
    fun interface ItemProvider {
        fun getItemAtPosition(position: Int): Any?
    }

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val totalSpans = this@SpanLayoutConfigGridLayoutManager.spanCount
                val item = provider?.getItemAtPosition(position) as? SpanConfig ?: return totalSpans
                return item.getSpanSize(totalSpans).coerceIn(1, totalSpans)
            }
        }
    }

    companion object {
        const val DEFAULT_SPAN_COUNT = 12

        /**
         * The grid's span count for [items]: the least common multiple of the column counts their
         * SpanConfig items ask for, so each of them divides the row evenly; DEFAULT_SPAN_COUNT when
         * none asks for one.
         */
        fun calculateSpanCount(items: List<Any?>?): Int {
            val counts = items.orEmpty().mapNotNull { (it as? SpanConfig)?.getSpanCount() }.filter { it > 0 }
            if (counts.isEmpty()) return DEFAULT_SPAN_COUNT
            return counts.fold(1) { acc, n -> acc / gcd(acc, n) * n }
        }

        private tailrec fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)
    }
}
