/*
 * Lets SpanLayoutConfigGridLayoutManager look up items by index by delegating each lookup to the
 * fragment adapter's getItem.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(
    private val fragment: ItemSelectionV2Fragment
) : SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItemAtPosition(index: Int): Any? {
        return fragment.adapter.getItem(index)
    }
}
