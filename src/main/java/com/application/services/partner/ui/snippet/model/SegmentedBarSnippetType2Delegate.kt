/*
 * Binds SegmentedBarSnippetType2Data items for a RecyclerView via the ItemViewBinder helper.
 * createViewHolder inflates the layout once per holder and wires a debounced click on its root.
 * bind then fills that same holder for each item it shows, so the click handler is never rebound.
 */
package com.application.services.partner.ui.snippet.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutSegmentedBarSnippetType2Binding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindSegmentedBar
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class SegmentedBarSnippetType2Delegate(
    val listener: ItemActionListener?
) : ItemViewBinder<SegmentedBarSnippetType2Data, ViewBindingViewHolder<SegmentedBarSnippetType2Data>>(
    SegmentedBarSnippetType2Data::class.java
) {

    override fun bind(
        data: SegmentedBarSnippetType2Data,
        holder: ViewBindingViewHolder<SegmentedBarSnippetType2Data>
    ) {
        (holder.binding as? LayoutSegmentedBarSnippetType2Binding)?.apply {
            // Only the first segment is drawn, and later entries are ignored. A null or empty
            // segments list hides container1. The visible branch sets it back to VISIBLE because a
            // reused holder may still be GONE.
            data.segments?.getOrNull(0)?.run {
                container1.visibility = View.VISIBLE
                bar1.bindSegmentedBar(segment)
                // Bottom texts map to the five title views by index. For example, a two-entry list
                // binds entries 0 and 1 and passes null to titles 3 to 5.
                bottomTexts.let {
                    tvTitle1.bindTextView(it?.getOrNull(0))
                    tvTitle2.bindTextView(it?.getOrNull(1))
                    tvTitle3.bindTextView(it?.getOrNull(2))
                    tvTitle4.bindTextView(it?.getOrNull(3))
                    tvTitle5.bindTextView(it?.getOrNull(4))
                }
            } ?: run {
                container1.visibility = View.GONE
            }
            root.apply {
                applyBackgroundConfig(data.bgConfigData)
                applySizeConfig(data.layoutConfigData)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SegmentedBarSnippetType2Data> {
        val binding = LayoutSegmentedBarSnippetType2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = ViewBindingViewHolder<SegmentedBarSnippetType2Data>(binding)

        (holder.binding as? LayoutSegmentedBarSnippetType2Binding)?.apply {
            // The click reads holder.item and adapterPosition when tapped, not at creation, so it
            // reports the item currently bound.
            root.setOnDebouncedClickListener {
                listener?.onItemClicked(holder.item, holder.adapterPosition)
            }
        }
        return holder
    }
}
