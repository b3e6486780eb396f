/*
 * Renders a past order's rider card in a list. The holder is inflated once with a styled
 * background and two debounced click listeners, and bind fills in the image, title, call button
 * visibility and map button text for each item. The call button reports "call_rider" to the
 * listener with the holder's current item and position, while the map button hands its clicks to
 * TrackRiderClickListener.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.data.model.order.PastOrderRiderRvData
import com.application.services.partner.order.databinding.PastOrderRiderViewBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class PastOrderRiderViewRenderer(val listener: ItemActionListener) :
    ItemViewBinder<PastOrderRiderRvData, ViewBindingViewHolder<PastOrderRiderRvData>>(PastOrderRiderRvData::class.java) {

    override fun bind(item: PastOrderRiderRvData, holder: ViewBindingViewHolder<PastOrderRiderRvData>) {
        // This runs before the cast, so the holder is bound even when its binding is not this
        // layout and the rest of bind is skipped.
        holder.bind(item)
        val binding = holder.binding as? PastOrderRiderViewBinding ?: return

        with(binding) {
            ZImageLoader.loadUrlWithDimensions(ivRiderImage, item.imageUrl, R.drawable.icon_profile, R.drawable.icon_profile)
            tvRiderArriving.text = item.title

            // The call button is only shown when a phone number is present
            btnCallRider.isVisible = item.phone.isNullOrBlank().not()
            goToMapButton.bindTextView(item.subtitle)
            // Only an explicit true makes the map button clickable; false or null leaves it inert.
            goToMapButton.isClickable = item.isRiderTrackingAvailable == true
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<PastOrderRiderRvData> {
        val binding = PastOrderRiderViewBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(com.application.services.partner.zmfeatureorder.R.layout.past_order_rider_view, parent, false)
        )
        return ViewBindingViewHolder<PastOrderRiderRvData>(binding).apply {
            with(binding) {
                // Colours come from the app-wide context's theme, not from the parent view's
                // context.
                root.applyBackgroundConfig(
                    backgroundColor = AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme),
                    cornerRadiusResId = R.dimen.sushi_spacing_micro,
                    strokeColor = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                    strokeWidthResId = R.dimen.sushi_spacing_pico
                )
                // The lambda reads item and adapterPosition from the holder at click time, so a
                // recycled holder reports its current row.
                btnCallRider.setOnDebouncedClickListener { listener.onItemChanged(item, adapterPosition, "call_rider") }
                goToMapButton.setOnDebouncedClickListener(listener = TrackRiderClickListener(this@PastOrderRiderViewRenderer, this@apply))
            }
        }
    }

    companion object
}
