/*
 * Shows a banner item as a bare ImageView in a RecyclerView. createViewHolder builds the view with
 * full width, wrapped height and equal top and bottom margins, and attaches one debounced click
 * listener per holder. bind then resizes the recycled view from the item's data and loads its
 * image URL into it. deepLinkHandler is not read in this file, but the click listener receives
 * this renderer and so can reach it.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.zimageloader.ZImageLoader

class BannerImageVR(
    val deepLinkHandler: DeepLinkHandler? = null
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
    BannerImageRVData::class.java
) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val bannerImageRVData = item as BannerImageRVData
        // The safe cast skips resizing if itemView is not an ImageView. Holders built by
        // createViewHolder always hold an ImageView, so for them both this cast and the hard cast
        // below succeed.
        val bannerLayout = holder.itemView as? ImageView
        bannerLayout?.run {
            adjustViewBounds = bannerImageRVData.adjustViewBounds
            // A null height or width falls back to the value set at creation, MATCH_PARENT by
            // WRAP_CONTENT, so a recycled view does not keep an earlier item's size.
            layoutParams.height = bannerImageRVData.height ?: RecyclerView.LayoutParams.WRAP_CONTENT
            layoutParams.width = bannerImageRVData.width ?: RecyclerView.LayoutParams.MATCH_PARENT
        }
        // The URL is loaded on every bind, so a recycled view is pointed at the current item's
        // image.
        ZImageLoader.loadUrlWithKey(holder.itemView as ImageView, null, bannerImageRVData.imgUrl, 2, null, null, null)
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT).apply {
            // The margin is read through the app-wide context rather than parent.context and is
            // applied to top and bottom only.
            AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).let { margin ->
                setMargins(0, margin, 0, margin)
            }
        }
        return ViewBindingViewHolder<BannerImageRVData>(imageView).apply {
            // The listener is set at creation rather than in bind, so one instance serves every
            // item this holder is later bound to. It receives the holder and this renderer, not a
            // single item.
            this.itemView.setDebouncedClick(BannerImageClickListener(this, this@BannerImageVR))
        }
    }
}
