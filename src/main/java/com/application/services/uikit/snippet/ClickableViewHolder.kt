/*
 * Binds SnapshotItem rows on the title, subtitle and two-right-icon layout. createViewHolder
 * inflates the binding and attaches debounced clicks once per holder. Each click reads holder.item
 * when it fires, so the same listeners serve every item the holder is later bound to. bind fills
 * the texts and icons, then applies size and background config to the root view.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.TitleSubtitleTwoRightIconBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class ClickableViewHolder(
    val listener: ItemActionListener,
) : ItemViewBinder<SnapshotItem, ViewBindingViewHolder<SnapshotItem>>(SnapshotItem::class.java) {
    override fun bind(item: SnapshotItem, holder: ViewBindingViewHolder<SnapshotItem>) {
        (holder.binding as? TitleSubtitleTwoRightIconBinding)?.let { binding ->
            binding.rightIcon1.bindIconTextView(item.rightIcon1)
            binding.rightIcon2.bindIconTextView(item.rightIcon2)
            binding.title.bindTextView(item.title)
            binding.subtitle.bindTextView(item.subtitle)

            val type = item.layoutConfigData
            val root = binding.root
            root.applySizeConfig(type)
            root.applyBackgroundConfig(item.bgConfigData)
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
    ): ViewBindingViewHolder<SnapshotItem> {
        val binding = TitleSubtitleTwoRightIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<SnapshotItem>(binding)
        // Subtitle clicks report bindingAdapterPosition, while the icon clicks below report
        // absoluteAdapterPosition. The two differ only when this adapter is nested inside a
        // concatenated adapter.
        binding.subtitle.setDebouncedClick {
            listener.onItemClicked(
                holder.item?.subtitle,
                holder.bindingAdapterPosition
            )
        }
        // A null item or null icon sends a null action to the listener.
        binding.rightIcon1.setDebouncedClick {
            listener.onSnippetActionAdapter(
                holder.item?.rightIcon1?.action,
                holder.absoluteAdapterPosition
            )
        }
        binding.rightIcon2.setDebouncedClick {
            listener.onSnippetActionAdapter(
                holder.item?.rightIcon2?.action,
                holder.absoluteAdapterPosition
            )
        }
        return holder
    }
}
