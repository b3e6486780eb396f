/*
 * Renders the "view promo history" button row. createViewHolder only inflates
 * ViewPromoHistoryBtnBinding, and bind sets the label from a string resource and makes the whole
 * row clickable. A tap first tracks a view_promo_history analytics event carrying the campaign
 * screen name and the ids from PartnerSettings. It then passes the item and its position to
 * interactionListener.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.curator.ViewPromoHistoryRvData
import com.application.services.partner.promos.databinding.ViewPromoHistoryBtnBinding
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class ViewPromoHistoryRenderer(
    val interactionListener: ItemActionListener
) : ItemViewBinder<ViewPromoHistoryRvData, ViewBindingViewHolder<*>>(ViewPromoHistoryRvData::class.java) {

    override fun bind(item: ViewPromoHistoryRvData, holder: ViewBindingViewHolder<*>) {
        (holder.binding as? ViewPromoHistoryBtnBinding)?.apply {

            tvViewPromoHistory.text =
                AppContextHolder.mContext.resources.getString(R.string.view_history)
            // The listener captures the item from this bind. The position is read from the holder
            // at tap time, so it reflects any moves since binding.
            root.setOnDebouncedClickListener {
                AnalyticsEvent(
                    "view_promo_history",
                    arrayOf(
                        "campaign_screen",
                        PartnerSettings.resId,
                        PartnerSettings.userId
                    )
                ).track()
                // interactionListener is non-null here, so the tap is always forwarded after
                // tracking.
                interactionListener.onItemClicked(item, holder.adapterPosition)
            }
        }
    }

    /**
     * No listener is attached at creation; the click handler is set in bind instead.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> =
        ViewBindingViewHolder<ViewPromoHistoryRvData>(
            ViewPromoHistoryBtnBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
