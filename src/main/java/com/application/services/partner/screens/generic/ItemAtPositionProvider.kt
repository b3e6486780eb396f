/*
 * Lets the span grid layout manager look up list items by position in the recycler view's current
 * ListAdapter list.
 */
package com.application.services.partner.screens.generic

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager

internal class ItemAtPositionProvider(private val recyclerView: RecyclerView) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): ListItem? =
        (recyclerView.adapter as? ListAdapter)?.currentList?.getOrNull(position)
}
