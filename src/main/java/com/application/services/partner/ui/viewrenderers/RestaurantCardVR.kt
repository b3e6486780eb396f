/*
 * Renders a RestaurantCardRVData item as a switch-outlet card with a thumbnail, background, end
 * icon, title, description and info text. createViewHolder inflates the layout once and attaches a
 * debounced click listener that reads the holder's item when tapped, so it reports whichever item
 * bind last gave the holder. The listener is non-null here, so each invocation reports
 * "switch_outlet_card_tap" with the adapter position.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.partner.databinding.ItemViewSwitchOutletBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader
import kotlin.jvm.internal.Lambda

class RestaurantCardVR(val listener: ItemActionListener) :
    ItemViewBinder<RestaurantCardRVData, ViewBindingViewHolder<RestaurantCardRVData>>(RestaurantCardRVData::class.java) {

    /**
     * Takes the renderer explicitly even though it is an inner class; invoke ignores both view
     * arguments and needs no null check on the non-null listener.
     */
    inner class RestaurantCardClickListener(
        private val renderer: RestaurantCardVR,
        private val holder: ViewBindingViewHolder<RestaurantCardRVData>
    ) : Lambda<Unit>(2), Function2<View, View, Unit> {

        override fun invoke(p1: View, p2: View) {
            renderer.listener.onItemChanged(holder.item, holder.adapterPosition, "switch_outlet_card_tap")
        }

    }

    override fun bind(item: RestaurantCardRVData, holder: ViewBindingViewHolder<RestaurantCardRVData>) {
        // The click listener reads holder.item at tap time rather than this parameter.
        holder.bind(item)
        holder.binding.let {
            // Only an ItemViewSwitchOutletBinding is filled; other bindings are left as they are.
            when (it) {
                is ItemViewSwitchOutletBinding -> {
                    // The same placeholder resource is passed for both drawable arguments, and a
                    // null thumbnail passes a null URL.
                    ZImageLoader.loadUrlWithDimensions(it.imgOutlet, item.thumbnailImage?.url,
                        R.drawable.placeholder_image_20_by_20, R.drawable.placeholder_image_20_by_20)
                    it.root.applyBackgroundConfig(item.bgConfigData)
                    it.ivForwardArrow.bindIconTextView(item.cardEndIconData)
                    bindTextView(it.tvCardTitle, item.title)
                    bindTextView(it.tvCardDesc, item.desc)
                    bindTextView(it.tvInfoText, item.infoText)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<RestaurantCardRVData> {
        val binding = ItemViewSwitchOutletBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<RestaurantCardRVData>(binding)
        binding.run {
            root.setOnDebouncedClickListener(RestaurantCardClickListener(this@RestaurantCardVR, holder))
        }
        return holder
    }

}
