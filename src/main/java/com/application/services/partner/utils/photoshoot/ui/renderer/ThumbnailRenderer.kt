/*
 * Renders the thumbnail strip. Each holder gets one tap handler that reports its position to
 * PhotoSelectionCallback.onPhotoSelected. Each bind loads the thumbnail image and draws a border
 * whose stroke color marks the selected item. Selection is read only from the item's isSelected,
 * so the highlight changes only when items are bound again with new flags.
 */
package com.application.services.partner.utils.photoshoot.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemThumbnailIndicatorBinding
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoSelectionCallback
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class ThumbnailRenderer(
    private val fragment: PhotoSelectionCallback?
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(PhotoThumbnailRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemThumbnailIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<PhotoThumbnailRVData>(binding).apply {
            // A tap brings this photo into view (onPhotoSelected), with the holder's current
            // position, read at click time.
            binding.thumbnail.setOnDebouncedClickListener {
                // A null callback makes the tap a no-op. The position is read at click time.
                fragment?.onPhotoSelected(adapterPosition)
            }
        }
    }

    override fun bindViewHolder(item: ListItem, viewHolder: RecyclerView.ViewHolder) {
        val data = item as PhotoThumbnailRVData
        val holder = viewHolder as ViewBindingViewHolder<PhotoThumbnailRVData>

        (holder.binding as? ItemThumbnailIndicatorBinding)?.let { binding ->
            ZImageLoader.loadUrlSimple(binding.thumbnail, data.imagePath, null)

            // Selected items get a blue stroke and others a transparent one, so only the color
            // differs between states, not the stroke width.
            val color = if (data.isSelected)
                AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
            else
                AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme)

            // Corner radius and stroke width are dimension resource IDs, not pixel values. The
            // fill is always transparent.
            val bgConfigData = BgConfigData(
                strokeColor = color,
                bckColor = AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme),
                cornerRadius = R.dimen.sushi_spacing_nano,
                strokeWidth = R.dimen.sushi_spacing_femto
            )

            // Applied on every bind, selected or not, so each bind sets the border from this
            // item's flag.
            binding.thumbnail.applyBackgroundConfig(bgConfigData)
        }
    }

}
