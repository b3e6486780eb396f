/*
 * Lets an implementer report an optional span count and derive span sizes from it. By default the
 * input is divided by the count, or returned unchanged when no count is given.
 */
package com.application.services.uikit.utils.recyclerview.helper

interface SpanConfig {
    fun getSpanSize(position: Int): Int = SpanConfigDefaults.divideBySpanCount(this, position)
    fun getSpanCount(): Int?
}

object SpanConfigDefaults {

    /**
     * Spans should be divided by the span count
     */
    fun divideBySpanCount(spanConfig: SpanConfig, spans: Int): Int {
        // For example, 12 with span count 3 gives 4. A count of 0 throws.
        return spanConfig.getSpanCount()?.let { spanCount ->
            spans / spanCount
        } ?: spans
    }

}
