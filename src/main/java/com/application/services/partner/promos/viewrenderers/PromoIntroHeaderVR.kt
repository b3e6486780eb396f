/*
 * Renders an intro header row whose only bound content is an optional background image. The image
 * view is shown and loaded from bckImgUrl when the URL is non-blank, and hidden otherwise.
 * Creating a holder only inflates the layout and sets no listeners or styling.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.promos.databinding.PromoIntroHeaderItemBinding
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.zimageloader.ZImageLoader

class PromoIntroHeaderVR(

) : ItemViewBinder<PromoIntroHeaderRVData, ViewBindingViewHolder<PromoIntroHeaderRVData>>(
    PromoIntroHeaderRVData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<PromoIntroHeaderRVData> {
        val viewBinding = PromoIntroHeaderItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewBindingViewHolder(viewBinding)
    }

    override fun bind(
        item: PromoIntroHeaderRVData,
        holder: ViewBindingViewHolder<PromoIntroHeaderRVData>
    ) {
        (holder.binding as? PromoIntroHeaderItemBinding)?.apply {
            // Visibility is set on every bind, so a recycled holder hides its image when the new
            // URL is null, empty or blank.
            bckImage.visibility = if (!item.bckImgUrl.isNullOrBlank()) View.VISIBLE else View.GONE
            if(!item.bckImgUrl.isNullOrBlank()) {
                // The if guard means the loader is never called with a null or blank URL.
                ZImageLoader.loadUrlWithKey(bckImage, null, item.bckImgUrl, 2, null, null, null)
            }
        }
    }
}
