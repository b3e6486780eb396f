package com.application.services.partner.ads.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * One page of the ad preview carousel (AdsCarouselVR's pages): the text above the ad, the ad's
 * picture (for a video preview, its still) and the text below it; an absent text is hidden.
 */
class AdsPreviewVR : ItemViewBinder<AdsPreviewRvData, ViewBindingViewHolder<AdsPreviewRvData>>(AdsPreviewRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewBindingViewHolder<AdsPreviewRvData>(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ads_preview_page, parent, false)
        )

    override fun bind(item: AdsPreviewRvData, holder: ViewBindingViewHolder<AdsPreviewRvData>) {
        holder.item = item
        val root = holder.itemView
        root.findViewById<TextView>(R.id.tvPreviewHeader).showText(item.headerText)
        root.findViewById<TextView>(R.id.tvPreviewFooter).showText(item.footerText)
        val image = root.findViewById<ImageView>(R.id.ivPreview)
        val url = item.previewImage
        if (url.isNullOrBlank()) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
            image.loadRoundedImage(url)
        }
    }

    private fun TextView.showText(text: String?) {
        this.text = text
        visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
