/*
 * Data item for a type-13 image placeholder. Its only field is an optional span layout config,
 * which the data class's generated equality covers.
 */
package com.zomato.ui.lib.data.shimmers.imageType13

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware

data class ShimmerImageSnippetDataType13(override var spanLayoutConfig: SpanLayoutConfig? = null) : SnippetItem, SpanConfigAware {
    /**
     * Passes straight through to the interface's default span adjustment.
     */
    override fun adjustForSpan(maxSpanCount: Int): Int = super.adjustForSpan(maxSpanCount)
}
