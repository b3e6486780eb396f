package com.zomato.ui.atomiclib.markdown

/**
 * Turns markup in a text into styled text.
 */
interface SpanTransformer<T> {
    fun transform(t: T): T
}
