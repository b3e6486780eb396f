/*
 * Holds the inflated filter container row and its title, label and line views, which
 * FilterContainerItemRenderer styles on each bind.
 */
package com.zomato.android.zcommons.filters.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The row is inflated with attachToRoot false, since the RecyclerView attaches it itself.
 */
class ContainerItemViewHolder(
    val parent: ViewGroup,
    listener: ContainerItemListener? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.layout_filter_v14_container_item, parent, false)
) {
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val labelView: ZTextView = itemView.findViewById(R.id.label)
    val lineBackgroundView: View = itemView.findViewById(R.id.lineBackground)

    interface ContainerItemListener

    /**
     * JvmField exposes VIEW_TYPE to Java callers as a static field.
     */
    companion object {
        @JvmField
        val VIEW_TYPE: Int = 0
    }
}
