/*
 * Renders an OfferSelectableItem as a card tile whose background and title colors show whether it
 * is selected. createViewHolder inflates the layout and attaches a debounced tap handler once per
 * holder. bindViewHolder runs for each item shown in that holder and repaints the title and
 * colors. Taps go to SelectableItemClickAction, which receives this renderer, and through it
 * itemListener, together with the holder.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.offer.model.snippet.OfferSelectableItem
import com.application.services.partner.promos.databinding.PromoTileBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class OfferSelectableItemRenderer(val itemListener: ItemActionListener?) :
    ItemViewBinder<OfferSelectableItem, ViewBindingViewHolder<OfferSelectableItem>>(
        OfferSelectableItem::class.java
    ) {

    override fun bindViewHolder(
        item: OfferSelectableItem,
        holder: ViewBindingViewHolder<OfferSelectableItem>,
    ) {
        (holder.binding as? PromoTileBinding)?.apply {
            holder.bind(item)
            title.text = item.displayText

            // A null isSelected counts as unselected, so such items get the primary background and
            // the primary text color.
            val isSelected = item.isSelected ?: false
            val colorResId = if (isSelected) R.color.sushi_blue_500 else R.color.colorPrimary
            // Colors are resolved through the app-wide context and its theme, not through the
            // view's own context.
            val colorInt = AppContextHolder.mContext.resources.getColor(
                colorResId, AppContextHolder.mContext.theme
            )
            rootLayout.setCardBackgroundColor(colorInt)

            val textColorResId =
                if (isSelected) R.color.sushi_white else R.color.textColorPrimary
            val textColorInt = AppContextHolder.mContext.resources.getColor(
                textColorResId, AppContextHolder.mContext.theme
            )
            title.setTextColor(textColorInt)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<OfferSelectableItem> {
        // The layout is inflated without attaching it to parent, because RecyclerView attaches
        // item views itself.
        val binding = PromoTileBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(
                    com.application.services.partner.zmfeaturepromos.R.layout.layout_offer_selectable_item,
                    parent,
                    false
                )
        )

        return ViewBindingViewHolder<OfferSelectableItem>(binding).apply {
            // The handler is set here, once per holder, not in bindViewHolder, so rebinding never
            // stacks click handlers.
            setDebouncedClick(binding.root, SelectableItemClickAction(this@OfferSelectableItemRenderer, this))
        }
    }
}
