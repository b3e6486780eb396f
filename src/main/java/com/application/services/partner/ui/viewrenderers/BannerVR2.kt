/*
 * Renders a BannerRVData list item as a full-width ImageView that loads the item's image URL with
 * a fade and sends taps back to the listener. createViewHolder builds the view and wires a
 * BannerClickHandler2 that reads the holder's item at click time, so the listener gets whatever
 * item is bound then. bind only applies margins and loads the image.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.order.BannerRVData
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class BannerVR2(val listener: ItemActionListener?) :
    ItemViewBinder<BannerRVData, ViewBindingViewHolder<BannerRVData>>(BannerRVData::class.java) {

    override fun bind(item: BannerRVData, holder: ViewBindingViewHolder<BannerRVData>) {
        val container = holder.itemView.apply {
            applyLayoutMargins(holder.itemView, item.layoutConfigData)
        }
        // The cast holds because createViewHolder makes the item view itself an ImageView.
        val imageView = container as ImageView
        ZImageLoader.loadUrlWithFade(
            imageView
            , item.imageUrl
            , 2
            , null
        )
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<BannerRVData> {
        val containerView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With wrap-content height, the view's height follows the loaded image's aspect ratio
            // at full width.
            adjustViewBounds = true
        }
        val holder = ViewBindingViewHolder<BannerRVData>(containerView)
        containerView.apply {
            setOnDebouncedClickListener(
                BannerClickHandler2(
                    holder,
                    this@BannerVR2
                )
            )
        }
        return holder
    }
}
