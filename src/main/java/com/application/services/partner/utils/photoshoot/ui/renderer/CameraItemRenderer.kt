/*
 * Renders the camera entry of the photoshoot list. createViewHolder inflates the layout, wraps it
 * in a CameraItemViewHolder that shares the callback, and wires the use-camera button once per
 * holder. bindViewHolder only asks the holder to apply its camera layout. A tap publishes a
 * PhotoItemClickEvent through the callback.
 */
package com.application.services.partner.utils.photoshoot.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.databinding.ItemListCameraBinding
import com.application.services.partner.utils.photoshoot.PhotoshootCallback
import com.application.services.partner.utils.photoshoot.PhotoshootState
import com.application.services.partner.utils.photoshoot.ui.model.CameraItemRVData
import com.application.services.partner.utils.photoshoot.ui.viewholder.CameraItemViewHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setOnDebouncedClickListener

class CameraItemRenderer(private val communicator: PhotoshootCallback) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(CameraItemRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemListCameraBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CameraItemViewHolder(binding, communicator).apply {
            binding.llUseCamera.setOnDebouncedClickListener {
                // Nothing is published while the holder has no item. The position is read at click
                // time, so it follows the recycled holder wherever it has moved.
                item?.let { cameraItem ->
                    communicator.publishState(
                        PhotoshootState.PhotoItemClickEvent(
                            cameraItem,
                            adapterPosition
                        )
                    )
                }
            }
        }
    }

    override fun bindViewHolder(item: ListItem, viewHolder: RecyclerView.ViewHolder) {
        // Both casts are unchecked, so a different item or holder type throws ClassCastException.
        val camItem = item as CameraItemRVData
        val holder = viewHolder as CameraItemViewHolder
        holder.applyCameraLayout()
    }
}
