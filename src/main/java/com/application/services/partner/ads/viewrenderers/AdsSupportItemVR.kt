/*
 * Renders a clickable support row with an icon, a title and a subtitle on a styled background. The
 * click handler is attached once per view at creation, while bind refreshes the image, the
 * background and the texts on every reuse. The optional listener is held by the binder and reaches
 * the click action through the binder reference passed to it.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.promos.databinding.AdsSupportItemBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader

/**
 * The listener defaults to null, so an instance built without one has no listener for
 * SupportItemClickAction to reach through this binder.
 */
class AdsSupportItemVR(val universalInteractionListener: ItemActionListener? = null) :
    ItemViewBinder<AdsSupportRowData, ViewBindingViewHolder<AdsSupportRowData>>(AdsSupportRowData::class.java) {
    override fun bind(
        item: AdsSupportRowData,
        holder: ViewBindingViewHolder<AdsSupportRowData>,
    ) {
        val b = holder.binding as? AdsSupportItemBinding ?: return

        // A null or blank image URL skips the load and clears the icon.
        if (!item.imgUrl.isNullOrBlank()) {
            ZImageLoader.loadUrlWithKey(b.ivIcon, null, item.imgUrl, 2, null, null, null)
        } else {
            b.ivIcon.setImageDrawable(null)
        }
        // The background is reapplied on every bind. The colors are resolved to ints with the app
        // context's theme, while the radius and the last size are passed as dimen resource ids.
        b.root.applyBackgroundConfig(
            AppContextHolder.mContext.resources.getColor(R.color.ads_support_bg_color, AppContextHolder.mContext.theme),
            com.application.services.partner.R.dimen.sushi_corner_radius,
            AppContextHolder.mContext.resources.getColor(
                com.application.services.partner.R.color.sushi_teal_200,
                AppContextHolder.mContext.theme,
            ),
            com.application.services.partner.R.dimen.sushi_spacing_pico,
        )
        // Each text view is filled or hidden on its own, so a row may show only a title or only a
        // subtitle.
        b.tvTitle.setTextOrHide(item.title)
        b.tvSubTitle.setTextOrHide(item.subtitle)
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<AdsSupportRowData> {
        val b =
            AdsSupportItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_ad_intro_row_pitch, parent, false))
        val vh = ViewBindingViewHolder<AdsSupportRowData>(b)
        // The click action gets the binder and the holder rather than an item, because the item
        // bound to a view changes as it is recycled; it is set once, so reuse adds no extra
        // listeners.
        b.root.setDebouncedClick(SupportItemClickAction(this, vh))
        return vh
    }
}
