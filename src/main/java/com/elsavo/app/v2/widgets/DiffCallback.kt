/*
 * Tells RecyclerView's DiffUtil how to compare widget configs: item identity comes from each
 * config's isSameItem, and content change comes from its equals.
 */
package com.elsavo.app.v2.widgets

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<HPWidgetConfig>() {
    override fun areItemsTheSame(oldItem: HPWidgetConfig, newItem: HPWidgetConfig): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: HPWidgetConfig, newItem: HPWidgetConfig): Boolean {
        return oldItem == newItem
    }
}
