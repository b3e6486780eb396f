package com.application.services.uikit.utils.recyclerview.helper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * itemType is the class of item this binder handles.
 */
abstract class ItemViewBinder<DATA : ListItem, VH : RecyclerView.ViewHolder>(
    open val itemType: Class<out DATA>
) {

    abstract fun createViewHolder(parent: ViewGroup): VH

    abstract fun bind(item: DATA, holder: VH)

    /**
     * Does nothing by default, so a payload update changes nothing unless it is overridden.
     */
    open fun bindWithPayloads(item: DATA, holder: VH, payloads: List<Any>) {
    }
}
