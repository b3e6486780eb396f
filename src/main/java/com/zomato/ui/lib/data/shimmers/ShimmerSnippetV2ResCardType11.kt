/*
 * Holds the data for a loading placeholder card that carries only a loading flag and an optional
 * span layout config. Equality and hashing cover both fields, so two placeholders are equal only
 * when both match.
 */
package com.zomato.ui.lib.data.shimmers

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware

class ShimmerSnippetV2ResCardType11(
    private val isLoading: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    ) : SnippetItem,
    SpanConfigAware {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is ShimmerSnippetV2ResCardType11) return false

        if (this.isLoading != other.isLoading) return false
        if(spanLayoutConfig != other.spanLayoutConfig ) return false

        return true
    }

    /**
     * Uses the standard 31-multiplier scheme. With both fields null the result is 0.
     */
    override fun hashCode(): Int {
        var result = isLoading?.hashCode() ?: 0
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Passes straight through to the interface's default span adjustment.
     */
    override fun adjustForSpan(maxSpanCount: Int): Int = super.adjustForSpan(maxSpanCount)

    override fun toString(): String {
        return "ShimmerSnippetV2ResCardType11(isLoading=$isLoading, spanLayoutConfig=$spanLayoutConfig)"
    }
}
