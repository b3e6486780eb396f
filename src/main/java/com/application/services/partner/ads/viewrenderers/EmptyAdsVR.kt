/*
 * Renders an empty-state view with a title and a subtitle whose size an item may override.
 * createViewHolder records the size from the inflated layout in binder fields, and bind uses those
 * values whenever an item gives no width or height.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.promos.databinding.EmptyAdsBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class EmptyAdsVR : ItemViewBinder<EmptyRvData, ViewBindingViewHolder<EmptyRvData>>(EmptyRvData::class.java) {
    /**
     * These stay WRAP_CONTENT until the first createViewHolder, and each later creation overwrites
     * them for all holders of this binder.
     */
    private var defaultWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    private var defaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun bind(
        item: EmptyRvData,
        holder: ViewBindingViewHolder<EmptyRvData>,
    ) {
        val b = holder.binding as? EmptyAdsBinding
        holder.itemView.run {
            // Width and height are applied separately, and only when present. LayoutParams sizes
            // are in pixels. A missing value restores the size from the inflated layout.
            holder.itemView.layoutParams.width = item.width?.toInt() ?: defaultWidth
            // For example, an item with width 320 and no height gets a 320 px width and the
            // layout's own height.
            holder.itemView.layoutParams.height = item.height?.toInt() ?: defaultHeight
        }
        // The texts are assigned directly, so null fields clear any text left from a previous
        // item.
        b?.tvSubtitle?.text = item.subTitle
        b?.tvTitle?.text = item.title
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<EmptyRvData> {
        val b = EmptyAdsBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.no_ads_view, parent, false))
        // The params come from inflating with the parent and attachToRoot false, and the let only
        // guards against them being null.
        b.root.layoutParams?.let {
            defaultWidth = it.width
            defaultHeight = it.height
        }
        return ViewBindingViewHolder(b)
    }
}
