/*
 * Shows a timeout banner with a rounded image and text taken from a TimeoutBannerData item.
 * createViewHolder inflates the binding into a plain ViewBindingViewHolder. bind then fills or
 * clears the image and the text on every bind.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.order.databinding.TimeoutBannerBinding
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TimeoutBannerVR : ItemViewBinder<TimeoutBannerData, ViewBindingViewHolder<TimeoutBannerData>>(
    TimeoutBannerData::class.java
) {
    override fun bind(
        item: TimeoutBannerData,
        holder: ViewBindingViewHolder<TimeoutBannerData>
    ) {
        // Skips binding when the holder's binding is not a TimeoutBannerBinding.
        val viewBinding = holder.binding as? TimeoutBannerBinding ?: return
        with(viewBinding){
            // A null URL or text clears the view, so a recycled holder does not keep the previous
            // item's image or text.
            val url = item.bannerUrl
            if (url != null) ivBanner.loadRoundedImage(url) else ivBanner.setImageDrawable(null)
            val textMarkdown = item.textMarkdown
            if (textMarkdown != null) tvBannerText.setText(textMarkdown) else tvBannerText.setText("")
        }
    }

    /**
     * No click handlers are attached here, unlike the other renderers, so the holder needs no
     * reference to this renderer.
     */
    override fun createViewHolder(
        parent: ViewGroup
    ): ViewBindingViewHolder<TimeoutBannerData> =
        ViewBindingViewHolder(TimeoutBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
