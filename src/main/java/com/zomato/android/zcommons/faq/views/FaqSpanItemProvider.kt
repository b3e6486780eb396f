/*
 * Lets the span-config grid layout manager look up the adapter item at a position; it returns null
 * while the fragment has no adapter.
 */
package com.zomato.android.zcommons.faq.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class FaqSpanItemProvider(private val fragment: GenericFaqFragment): SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    override fun getItemAtPosition(itemPosition: Int): Any? {
        return fragment.faqAdapter?.getItem(itemPosition)
    }
}
