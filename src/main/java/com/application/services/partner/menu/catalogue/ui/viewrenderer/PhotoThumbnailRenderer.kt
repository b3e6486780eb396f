/*
 * Binds photo thumbnails in a recycler list, loading each image from the item's imagePath and
 * toggling a retry group from its upload status. The close icon is wired once per holder at
 * creation to a ThumbnailCloseHandler, which reports taps to the optional AddPhotoListener. The
 * same listener is also handed to the holder itself.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.databinding.ItemMenuPhotoThumbnailBinding
import com.application.services.partner.menu.catalogue.ui.viewholder.PhotoThumbnailViewHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

class PhotoThumbnailRenderer(
    val listener: AddPhotoListener?
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(MenuPhotoRvData::class.java) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if another item or holder type reaches bind.
        item as MenuPhotoRvData
        holder as PhotoThumbnailViewHolder
        holder.bind(item)

        val binding = holder.binding

        ZImageLoader.loadUrlSimple(binding.image, item.imagePath, null)
        // Show retry button if upload status is error
        when (item.uploadStatus) {
            "success" -> binding.grpRetry.visibility = View.GONE
            "error" -> binding.grpRetry.visibility = View.VISIBLE
            else -> binding.grpRetry.visibility = View.GONE
        }

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemMenuPhotoThumbnailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val holder = PhotoThumbnailViewHolder(binding, listener)
        binding.ivClose.setOnDebouncedClickListener(
            ThumbnailCloseHandler(
                this,
                holder
            )
        )
        return holder
    }
}
