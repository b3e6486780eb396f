/*
 * Divides a value by the configured span count, e.g. 10 over 3 gives 3.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface SpanConfigAware {
    var spanLayoutConfig: SpanLayoutConfig?

    fun adjustForSpan(originalValue: Int): Int {
        var finalValue = originalValue
        spanLayoutConfig?.spanCount?.let {
            finalValue /= it
        }

        return finalValue
    }
}
