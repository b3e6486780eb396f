/*
 * Binds generic banner items in a RecyclerView. createViewHolder inflates the banner layout and
 * attaches debounced click listeners for the whole item and its close icon, once per holder. bind
 * loads the full-screen image into the banner view, shows or hides the close icon, and sets or
 * clears touch feedback. During bind, not on a tap, it also reports the banner through
 * onBannerClicked when the item should be tracked and is acknowledged.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.partner.databinding.ItemGenericBannerBinding
import com.application.services.uikit.utils.AlphaTouchListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

/**
 * Custom implementation of [ItemViewBinder] for handling generic banners.
 */
class BannerClickHandler (
    val bannerListener: BannerActionListener?
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
    GenericBannerRVData::class.java
) {

    override fun bind(item: ListItem, viewHolder: RecyclerView.ViewHolder) {
        // Hard cast, so binding any other item type throws ClassCastException.
        val genericBannerData = item as GenericBannerRVData
        val viewBindingViewHolder = (viewHolder as ViewBindingViewHolder<*>)
        // If the holder wraps a different binding, bind returns without touching the view.
        val binding = viewBindingViewHolder.binding as? ItemGenericBannerBinding ?: return
        val itemView = viewBindingViewHolder.itemView
        ZImageLoader.loadUrlWithFade(binding.ivBanner, genericBannerData.fullScreenUrl, 2, null)
        binding.ivClose.isVisible = genericBannerData.hasCloseButton
        // acknowledge is nullable, so only an explicit true counts; null skips the report.
        if (genericBannerData.shouldTrack() && genericBannerData.acknowledge == true) {
            bannerListener?.onBannerClicked(
                genericBannerData.id,
                genericBannerData.entityType,
                genericBannerData.entityId
            )
        }
        // The listener is set to null when feedback is disabled, so a recycled holder does not
        // keep the previous item's scale feedback.
        itemView.setOnTouchListener(
            if (genericBannerData.enableTouchFeedback)
                AlphaTouchListener(AlphaTouchListener.TouchFeedbackType.TYPE_SCALE)
            else null
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding= 
            ItemGenericBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder=ViewBindingViewHolder<GenericBannerRVData>(binding)
        // Listeners get the holder rather than an item because one holder is rebound to many items
        // over its life.
        viewHolder.itemView.setOnDebouncedClickListener(
            listener = BannerClickAction(viewHolder, this)
        )
        binding.ivClose.setOnDebouncedClickListener(GenericBannerClickHandler(viewHolder,this))
        return viewHolder;
    }
}
