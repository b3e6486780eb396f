package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.promos.databinding.EmptyAdsBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Empty-state row whose size can be set per item.
 */
class EmptyAdsVR : ItemViewBinder<EmptyRvData, ViewBindingViewHolder<EmptyRvData>>(EmptyRvData::class.java) {
    override fun bind(
        item: EmptyRvData,
        holder: ViewBindingViewHolder<EmptyRvData>,
    ) {
        val b = holder.binding as? EmptyAdsBinding
        holder.itemView.run {
            // Width and height are applied separately, and only when present. LayoutParams sizes
            // are in pixels. A missing value keeps whatever the holder's params already held.
            item.width?.toInt()?.let {
                holder.itemView.layoutParams.width = it
            }
            item.height?.toInt()?.let {
                holder.itemView.layoutParams.height = it
            }
        }
        b?.tvSubtitle?.text = item.subTitle
        b?.tvTitle?.text = item.title
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<EmptyRvData> {
        val b = EmptyAdsBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.no_ads_view, parent, false))
        return ViewBindingViewHolder(b)
    }
}
