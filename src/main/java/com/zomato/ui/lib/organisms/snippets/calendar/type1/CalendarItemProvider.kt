/*
 * Lets a span-configured grid layout manager fetch the snippet at a position from the snippet
 * view's adapter. It returns null when there is no adapter, and a non-null item that is not a
 * SnippetItem fails the cast.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CalendarItemProvider(val snippetView: CalendarSnippetView) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItemAtPosition(position: Int): SnippetItem? {
        return snippetView.adapter?.getItem(position) as SnippetItem?
    }
}
