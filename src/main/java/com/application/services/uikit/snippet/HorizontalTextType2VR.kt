/*
 * Binds horizontal text rows of type 2: createViewHolder inflates the layout and attaches one
 * debounced click handler to the root for each holder. bind then fills the title, tag and right
 * icon from each item and applies its background and size config to the root.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.HorizontalTextType2Binding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTag
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class HorizontalTextType2VR(val listener: ItemActionListener?)
    : ItemViewBinder<HorizontalTextSnippetType2RvData, ViewBindingViewHolder<HorizontalTextSnippetType2RvData>>
    (HorizontalTextSnippetType2RvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<HorizontalTextSnippetType2RvData> {
        val binding = HorizontalTextType2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val holder = ViewBindingViewHolder<HorizontalTextSnippetType2RvData>(binding)

        // Set once per holder rather than in bind, so rebinding a recycled row adds no new
        // listener; the handler receives this binder and the holder, not an item.
        binding.root.setDebouncedClick(TitleClickListener(this,holder))

        return holder
    }

    override fun bind(
        item: HorizontalTextSnippetType2RvData,
        holder: ViewBindingViewHolder<HorizontalTextSnippetType2RvData>
    ) {

        (holder.binding as? HorizontalTextType2Binding)?.run {
            // Background and size are applied on every bind so a recycled row takes the new item's
            // config instead of the previous one's.
            root.applyBackgroundConfig(item.bgConfigData)
            root.applySizeConfig(item.layoutConfigData)

            title.bindTextView(item.title)

            rightTag.bindTag(item.tag)

            rightIcon.bindIconTextView(item.rightIcon)
        }

    }
}
