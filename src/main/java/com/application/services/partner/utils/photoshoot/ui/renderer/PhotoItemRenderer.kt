/*
 * Renders one photo of the photoshoot list in a plain view-binding holder. Each bind loads the
 * item's imagePath into the image view and sets a click handler that publishes a
 * PhotoItemClickEvent with the item and its position.
 */
package com.application.services.partner.utils.photoshoot.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.databinding.ItemListPhotoBinding
import com.application.services.partner.utils.photoshoot.PhotoshootCallback
import com.application.services.partner.utils.photoshoot.PhotoshootState
import com.application.services.partner.utils.photoshoot.ui.model.PhotoItemRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class PhotoItemRenderer(
    private val communicator: PhotoshootCallback,
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(PhotoItemRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemListPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<PhotoItemRVData>(binding)
    }

    override fun bindViewHolder(item: ListItem, viewHolder: RecyclerView.ViewHolder) {
        val data = item as PhotoItemRVData
        val holder = viewHolder as ViewBindingViewHolder<PhotoItemRVData>

        (holder.binding as? ItemListPhotoBinding)?.let { binding ->
            ZImageLoader.loadUrlSimple(binding.secondImage, data.imagePath, null)

            // The handler is set on every bind so that it captures this bind's item.
            // bindingAdapterPosition is read at tap time and is RecyclerView.NO_POSITION (-1) once
            // the holder has left the adapter.
            holder.itemView.setOnDebouncedClickListener {
                communicator.publishState(PhotoshootState.PhotoItemClickEvent(item, holder.bindingAdapterPosition))
            }
        }
    }

}
