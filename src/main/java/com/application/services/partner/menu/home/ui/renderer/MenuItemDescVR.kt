/*
 * Binds one menu item's details into a row: an image with a loader view, a colored type indicator,
 * the name, the price and a read-more description. Every value comes from item.itemDetails, which
 * may be null, in which case null is passed to each setter.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.data.model.order.buildDefaultHighlightedMessage
import com.application.services.partner.menu.databinding.ItemViewMenuItemDescBinding
import com.application.services.partner.menu.home.ui.model.MenuItemDescRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.setTextWithReadMore
import com.zomato.zimageloader.ZImageLoader

class MenuItemDescVR :
    ItemViewBinder<MenuItemDescRVData, ViewBindingViewHolder<MenuItemDescRVData>>(
        MenuItemDescRVData::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<MenuItemDescRVData> {
        val binding = ItemViewMenuItemDescBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewBindingViewHolder(binding)
    }

    override fun bind(
        item: MenuItemDescRVData,
        holder: ViewBindingViewHolder<MenuItemDescRVData>
    ) {
        // A holder whose binding is of another type is left untouched.
        val binding = holder.binding as? ItemViewMenuItemDescBinding ?: return

        val itemDetails = item.itemDetails

        ZImageLoader.loadUrlWithConfig(
            binding.ivItemImage,
            binding.ivPbLoader,
            itemDetails?.displayImageUrl,
            null
        )

        // Tags are checked in order, so tags containing both "non-veg" and "egg" give red. Null
        // details, null tags or any other tags give green.
        val itemTypeIndicatorColorId = when {
            itemDetails?.tags?.contains("non-veg") == true -> R.color.sushi_red_500
            itemDetails?.tags?.contains("egg") == true -> R.color.sushi_yellow_500
            itemDetails != null -> R.color.sushi_green_500
            else -> R.color.sushi_green_500
        }
        // The color is resolved with the application context and its theme, not the row view's
        // context.
        val itemTypeIndicatorColor = AppContextHolder.getContext().resources
            .getColor(itemTypeIndicatorColorId, AppContextHolder.getContext().theme)
        binding.tvItemType.setTextColor(itemTypeIndicatorColor)

        binding.tvItemName.setTextOrHide(itemDetails?.name)
        binding.tvItemPrice.setTextOrHide(itemDetails?.displayPrice)
        // The description is built by buildDefaultHighlightedMessage first and checked for null or
        // blank afterwards. A description that turns out empty after that step is therefore
        // hidden.
        binding.tvItemDesc.also { tvDesc ->
            val itemDesc = itemDetails?.description?.buildDefaultHighlightedMessage()
                .takeIf { !it.isNullOrBlank() }

            if (itemDesc != null) {
                // The callback receives the binding and the final text so it can act on this row's
                // views.
                tvDesc.setTextWithReadMore(itemDesc, ItemDescTextCallback(binding, itemDesc))
                // Visibility is set on both branches, so a recycled row never keeps the previous
                // item's description state.
                tvDesc.visibility = View.VISIBLE
            } else {
                tvDesc.visibility = View.GONE
            }
        }
    }
}
