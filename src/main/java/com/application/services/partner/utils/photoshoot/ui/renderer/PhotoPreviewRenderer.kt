/*
 * Renders the removable photo previews. createViewHolder inflates the item, styles the delete icon
 * as a circle and attaches its click handler once per holder. bindViewHolder only loads imagePath
 * into the image view. Removal is reported to the PhotoSelectionCallback with the position, and
 * the renderer does not change the list itself.
 */
package com.application.services.partner.utils.photoshoot.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemImagePreviewMultiBinding
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoSelectionCallback
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setCircleBackground
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class PhotoPreviewRenderer(
    private val fragment: PhotoSelectionCallback?,
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(PhotoPreviewRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemImagePreviewMultiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<PhotoPreviewRVData>(binding)
            .apply {
                // Colors are resolved against the application context and theme held by
                // AppContextHolder, not the parent's context. The size is passed as a dimension
                // resource ID.
                binding.delIcon.setCircleBackground(
                    AppContextHolder.mContext.resources.getColor(R.color.color_bck_trans_fifty, AppContextHolder.mContext.theme),
                    AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme),
                    R.dimen.sushi_spacing_femto
                )
                // The delete icon removes this photo; the holder's position is read at click time,
                // so the listener can be set once per holder.
                binding.delIcon.setOnDebouncedClickListener {
                    // With a null callback the tap does nothing. The position may be
                    // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                    fragment?.onPhotoRemoved(adapterPosition)
                }
            }
    }

    override fun bindViewHolder(item: ListItem, viewHolder: RecyclerView.ViewHolder) {
        // The casts are unchecked, so another item or holder type throws ClassCastException.
        val data = item as PhotoPreviewRVData
        val holder = viewHolder as ViewBindingViewHolder<PhotoPreviewRVData>

        (holder.binding as? ItemImagePreviewMultiBinding)?.let { binding ->
            ZImageLoader.loadUrlSimple(binding.imageView, data.imagePath, null)
        }
    }

}
