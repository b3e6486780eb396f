/*
 * Binds tip cards (title, subtitle and image over a configurable background) into a RecyclerView
 * for ImageCardTipWithTitleSubtitleRvData items. createViewHolder inflates the layout and attaches
 * the click handler once per holder, and bind then only restyles and refills the views for each
 * item it is given.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.databinding.TipsViewBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class CarouselItemVR(
    val listener : ItemActionListener
) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(ImageCardTipWithTitleSubtitleRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The false attachToParent argument leaves attaching the row to the RecyclerView.
        val binding = TipsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val vh = ViewBindingViewHolder<ImageCardTipWithTitleSubtitleRvData>(binding)
        // The handler is set here rather than in bind, so rebinding a recycled holder never stacks
        // extra listeners; it gets this binder and the holder.
        vh.itemView.setOnDebouncedClickListener(ImageCardTipClickHandler(this, vh))
        return vh
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // A list item of any other type throws ClassCastException here; a holder whose binding is
        // not TipsViewBinding is left untouched.
        val itemData = item as ImageCardTipWithTitleSubtitleRvData
        val bindingHolder = holder as ViewBindingViewHolder<*>
        (bindingHolder.binding as? TipsViewBinding)?.apply {
            root.applyLayoutMargins(itemData.layoutConfigData)
            root.applyBackgroundConfig(itemData.bgConfigData)
            root.elevation = itemData.elevation
            tvTitle.bindTextView(itemData.title)
            tvSubTitle.bindTextView(itemData.subtitle)
            ivSnippet.bindImageView(itemData.imageData)
        }
    }
}
