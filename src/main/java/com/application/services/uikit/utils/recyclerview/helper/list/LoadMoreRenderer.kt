/*
 * Creates and binds the list's load-more row. createViewHolder asks the adapter callback for the
 * holder, and onBindViewHolder casts the item and holder to their load-more types, clears the
 * holder, then shows either the started state or the payload. Both casts throw if the binder is
 * handed any other item type or a holder the callback did not create.
 */
package com.application.services.uikit.utils.recyclerview.helper.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter.ListAdapterCallback
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter.LoadMoreState
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

class LoadMoreRenderer(private val provider: ListAdapterCallback) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(LoadMoreRendererData::class.java) {

    override fun onBindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as LoadMoreRendererData
        val viewHolder = holder as LoadMoreViewHolder
        // Clearing first means a recycled holder shows nothing left over from its previous item.
        viewHolder.reset()
        // Every state except STARTED falls through to bindPayload with the payload.
        when (data.state) {
            LoadMoreState.STARTED -> viewHolder.showStarted()
            else -> viewHolder.bindPayload(data.payload)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        provider.createLoadMoreViewHolder(parent.context)

    data class LoadMoreRendererData(
        var state: LoadMoreState,
        var payload: Any? = null
    ): ListItem {
        // Because this is a data class, equal state and payload give the same id. Changing either
        // var field changes the id.
        override fun getStableId(): String = hashCode().toString()
    }
}
