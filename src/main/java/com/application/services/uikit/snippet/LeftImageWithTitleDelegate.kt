/*
 * Shows a LeftImageWithTitleAndSubtitleData as a row with a top tag, image, title, subtitle,
 * action text, arrow and right text. createViewHolder adds a debounced click listener once per
 * holder. That listener gets this delegate and the holder, so a click sees the listener and item
 * current at that moment. bind fills every view again on each bind, so recycled rows carry nothing
 * over.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.uikit.databinding.LayoutImageTextSnippetType1Binding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setVerticalBias

class LeftImageWithTitleDelegate(
    val clickListener: ItemActionListener?,
) :
    ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>(LeftImageWithTitleAndSubtitleData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ListItem> {
        val viewHolder = ViewBindingViewHolder<ListItem>(
            LayoutImageTextSnippetType1Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
        // Attached once here rather than in bind, so rebinding a recycled holder never stacks
        // listeners.
        viewHolder.itemView.setOnDebouncedClickListener(
            LeftImageWithTitleClickListener(
                this,
                viewHolder
            )
        )
        return viewHolder
    }

    override fun bind(item: ListItem, holder: ViewBindingViewHolder<ListItem>) {
        val model = item as LeftImageWithTitleAndSubtitleData
        // A binding of another layout type is skipped.
        val binding = holder.binding as? LayoutImageTextSnippetType1Binding ?: return
        binding.root.apply {
            applyBackgroundConfig(model.bgConfigData)
            applySizeConfig(model.layoutConfigData)
        }
        binding.topTag.bindTextView(model.topTag)
        with(binding.image) {
            bindImageView(model.image)
            // The bias comes from the image's own layout config; null is passed when the image or
            // its config is missing.
            setVerticalBias(model.image?.layoutConfigData?.verticalBias)
        }
        binding.title.bindTextView(model.title)
        binding.subtitle.bindTextView(model.subTitle)
        binding.tvAction.bindTextView(model.actionText)
        // Only an explicit true shows the arrow; null or false remove it from layout with GONE.
        binding.ivArrow.visibility = if (model.isArrowVisible == true) View.VISIBLE else View.GONE
        binding.rightText.bindTextView(model.rightAction)
    }
}
