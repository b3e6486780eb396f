/*
 * Shows the card for an extra rider on an order, using the item_extra_rider_info layout.
 * createViewHolder inflates the layout once for each holder and gives the call button and rider
 * image the listener from the shared RiderRowViewRenderer. bind then fills only the data for each
 * item: the rider photo and the formatted name line. Because clicks are wired at creation, bind
 * never sets listeners again.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.data.model.order.ExtraRiderInfoData
import com.application.services.partner.order.databinding.ItemExtraRiderInfoBinding
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.zimageloader.ZImageLoader

class ExtraRiderInfoRenderer(
    private val riderRowViewHandler: RiderRowViewRenderer
) : ItemViewBinder<ExtraRiderInfoData, ViewBindingViewHolder<*>>(ExtraRiderInfoData::class.java) {
    override fun bind(item: ExtraRiderInfoData, holder: ViewBindingViewHolder<*>) {
        // If the holder has a different binding type, the safe cast yields null and bind changes
        // nothing.
        val binding = holder.binding as? ItemExtraRiderInfoBinding
        binding?.run {
            // Loads the rider photo at the view's size, with icon_profile passed for both fallback
            // drawable arguments.
            ZImageLoader.loadUrlWithDimensions(
                extraRiderImage,
                item.riderDetails.imageUrl,
                R.drawable.icon_profile,
                R.drawable.icon_profile
            )
            // The name goes through ListUtils.nullToEmpty before it fills the resource string's
            // placeholder.
            extraRiderText.text = AppContextHolder.mContext.resources.getString(
                com.application.services.partner.zmfeatureorder.R.string.name_is_your_additional_rider,
                ListUtils.nullToEmpty(item.riderDetails.name)
            )

        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(com.application.services.partner.zmfeatureorder.R.layout.item_extra_rider_info, parent, false)
        // apply attaches the listeners here, once for each holder, not on every bind.
        return ViewBindingViewHolder<ExtraRiderInfoData>(
            ItemExtraRiderInfoBinding.bind(view)
        ).apply {
            (binding as? ItemExtraRiderInfoBinding)?.run {
                // The call button and the photo share one listener, so the handler has to tell
                // them apart by the clicked view.
                extraRiderCallButton?.setOnClickListener(riderRowViewHandler.listener)
                extraRiderImage?.setOnClickListener(riderRowViewHandler.listener)
            }
        }
    }
}
