package com.application.services.uikit.utils.recyclerview.helper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * itemType is the class of item this binder handles.
 *
 * The adapters call bind. Renderers override one of bind, bindViewHolder, onBindViewHolder or
 * bindItem; each of these hands over to the next, so whichever one a renderer overrides is reached.
 */
abstract class ItemViewBinder<DATA : ListItem, VH : RecyclerView.ViewHolder>(
    open val itemType: Class<out DATA>
) {

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    open fun bind(item: DATA, holder: VH) = bindViewHolder(item, holder)

    open fun bindViewHolder(item: DATA, holder: VH) = onBindViewHolder(item, holder)

    open fun onBindViewHolder(item: DATA, holder: VH) = bindItem(item, holder)

    open fun bindItem(item: DATA, holder: VH) {
    }

    /**
     * Does nothing by default, so a payload update changes nothing unless it is overridden.
     */
    open fun bindWithPayloads(item: DATA, holder: VH, payloads: List<Any>) {
    }
}
