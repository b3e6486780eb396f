/*
 * Binds LeftImageTitleSubtitleTagData rows in a RecyclerView through ItemViewBinder.
 * createViewHolder inflates the layout, wraps its view binding and attaches a debounced click
 * listener once per holder. bind then fills every view from the item: background, size, image,
 * title, subtitles, tag, rating and play button. bindWithPayloads is the partial path. It
 * refreshes only the right subtitle, with background and size, and only for a matching payload.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutLeftImageTitleSubtitleTagBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTag
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class LeftImageTitleSubtitleTagDelegate(val listener: ItemActionListener?) :
    ItemViewBinder<LeftImageTitleSubtitleTagData, ViewBindingViewHolder<LeftImageTitleSubtitleTagData>>(
        LeftImageTitleSubtitleTagData::class.java
    ) {

    override fun bind(item: LeftImageTitleSubtitleTagData, holder: ViewBindingViewHolder<LeftImageTitleSubtitleTagData>) {
        // If the holder carries a different binding type, the method returns and the views are
        // left as they were.
        val binding = holder.binding as? LayoutLeftImageTitleSubtitleTagBinding ?: return

        binding.root.applyBackgroundConfig(item.bgConfigData)
        binding.root.applySizeConfig(item.layoutConfigData)

        binding.image.bindImageView(item.leftImage)
        binding.title.bindTextView(item.title)
        binding.subtitle.bindTextView(item.subtitle)
        binding.tag.bindTag(item.rightTag)
        binding.rightSubtitle.bindTextView(item.rightSubtitle)
        binding.ratingSnippet.setRatingSnippetItemWithVisibility(item.ratingData)
        // The play button shows only when the left image exists and its shouldApplyBgConfig is
        // true. A null image or a null or false flag hides it.
        binding.playButton.visibility = if (item.leftImage?.shouldApplyBgConfig == true) View.VISIBLE else View.GONE
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<LeftImageTitleSubtitleTagData> {
        return LayoutInflater.from(parent.context).inflate(R.layout.layout_left_image_title_subtitle_tag, parent, false).let {
             val viewHolder = ViewBindingViewHolder<LeftImageTitleSubtitleTagData>(
                LayoutLeftImageTitleSubtitleTagBinding.bind(it)
            )

            // Set once per holder, not per bind, so a recycled holder keeps the same listener for
            // each item bound to it later.
            viewHolder.itemView.setOnDebouncedClickListener(LeftImageTitleSubtitleTagClickListener(this, viewHolder))
            viewHolder
        }
    }

    override fun bindWithPayloads(item: LeftImageTitleSubtitleTagData, holder: ViewBindingViewHolder<LeftImageTitleSubtitleTagData>, payloads: List<Any>) {
        payloads.forEach { payload ->
            if(payload is SnippetSubtitleItem) {
                // A payload for another item key is skipped. return@forEach below also skips only
                // the current payload, not the rest of the list.
                if(payload.itemKey == item.getId()) {
                    val binding = holder.binding as? LayoutLeftImageTitleSubtitleTagBinding ?: return@forEach
                    // Only the RightSubtitle variant does any work. Background and size are
                    // reapplied with it so the row keeps its configured look.
                    if(payload is SnippetSubtitleItem.RightSubtitle) {
                        binding.root.applyBackgroundConfig(item.bgConfigData)
                        binding.root.applySizeConfig(item.layoutConfigData)
                        binding.rightSubtitle.bindTextView(item.rightSubtitle)
                    }
                }
            }
        }

    }
}
