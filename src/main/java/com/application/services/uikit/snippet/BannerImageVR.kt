/*
 * Renders a banner row as a bare ImageView built in code rather than inflated from a layout, with
 * full width, wrapped height and top and bottom margins of the base spacing dimension.
 * createViewHolder attaches a click listener that receives both this binder and the holder. bind
 * later resizes the view, applies the optional margin and background config, and starts loading
 * the image URL into it.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.zimageloader.ZImageLoader

class BannerImageVR(val interactionListener: ItemActionListener? = null) :
    ItemViewBinder<BannerImageRvData, ViewBindingViewHolder<BannerImageRvData>>(BannerImageRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val identifierView = ImageView(parent.context).apply {
            val param = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The spacing comes from the app-wide context held by AppContextHolder, not from
            // parent.context, and the same pixel value is used for the top and bottom margins.
            val spacing = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            param.setMargins(0, spacing, 0, spacing)
            layoutParams = param
        }
        val holder = ViewBindingViewHolder<BannerImageRvData>(identifierView)
        // The listener is attached once per holder at creation rather than in bind, so the same
        // listener serves every item that is later bound into this holder.
        identifierView.setDebouncedClick(BannerImageClickListener(this, holder))
        return holder
    }

    override fun bind(item: BannerImageRvData, holder: ViewBindingViewHolder<BannerImageRvData>) {
        val data = item as BannerImageRvData
        val viewHolder = holder as ViewBindingViewHolder<BannerImageRvData>

        (viewHolder.itemView as? ImageView)?.let { imageView ->
            imageView.adjustViewBounds = data.adjustViewBounds
            // Height and width fall back to the row's default size when null, so a recycled view
            // does not keep the previous item's size.
            imageView.layoutParams.height = data.height?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT
            imageView.layoutParams.width = data.width?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT
            // Margins and background are applied only when their flags are set. With a flag off,
            // whatever the last bound item applied stays on the recycled view.
            if (data.applyMarginFromConfig)
                imageView.applyLayoutMargins(data.layoutConfigData)
            if (data.applyBgFromConfig)
                imageView.applyBackgroundConfig(data.bgConfigData)
            ZImageLoader.loadUrlWithKey(imageView, null, data.imgUrl, 2, null, null, null)
        }

    }
}
