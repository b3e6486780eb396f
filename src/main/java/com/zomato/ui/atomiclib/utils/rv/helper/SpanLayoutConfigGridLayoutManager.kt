/*
 * Grid layout manager whose span count is the least common multiple of 1 to columnCount, so an
 * item can take 1/k of a row for any k up to columnCount. ItemSpanSizeLookup asks the provider for
 * each item's span, and scrollEnabled can switch scrolling off.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class SpanLayoutConfigGridLayoutManager(
    context: Context,
    columnCount: Int = 4,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    interaction: SpanLayoutProvider? = null,
) : GridLayoutManager(context, lcmUpTo(columnCount), orientation, false) {
    companion object {
        /**
         * Euclid's algorithm: gcd(6, 4) computes 6 % 4 = 2, then gcd(4, 2) returns 2.
         */
        fun gcd(
            a: Int,
            b: Int,
        ): Int = if (a % b != 0) gcd(b, a % b) else b

        // Least common multiple of all numbers from 1 to n
        fun lcmUpTo(n: Int): Int {
            // For n 4, result goes 1, 2, 6, then 6 × 4 / 2 = 12; an n below 1 leaves 1.
            var result = 1
            (1..n).forEach { i -> result = result * i / gcd(result, i) }
            return result
        }
    }

    fun interface SpanLayoutProvider {
        fun getItemAtPosition(position: Int): Any?
    }

    // The name most item providers implement; it is a SpanLayoutProvider.
    interface ItemProvider : SpanLayoutProvider

    init {
        spanSizeLookup = ItemSpanSizeLookup(interaction, lcmUpTo(columnCount))
    }

    var scrollEnabled: Boolean = true

    /**
     * false blocks scrolling in both directions; true defers to the orientation.
     */
    override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

    class ItemSpanSizeLookup(
        private val provider: SpanLayoutProvider?,
        private val defaultSpan: Int = lcmUpTo(4)
    ) : SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = provider?.getItemAtPosition(position) as? SpanConfigAware
            // Items that are not SpanConfigAware, or any item when the provider is null, take
            // defaultSpan, a full row when it equals the span count.
            return item?.adjustForSpan(defaultSpan) ?: defaultSpan
        }
    }
}
