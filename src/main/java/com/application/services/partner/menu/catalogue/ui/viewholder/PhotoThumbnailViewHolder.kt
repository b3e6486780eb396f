package com.application.services.partner.menu.catalogue.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.databinding.ItemMenuPhotoThumbnailBinding
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddPhotoListener
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MenuPhotoRvData

/**
 * Holds one photo thumbnail row; [item] is the photo last bound, read by the close handler at tap time.
 */
class PhotoThumbnailViewHolder(
    val binding: ItemMenuPhotoThumbnailBinding,
    val listener: AddPhotoListener?
) : RecyclerView.ViewHolder(binding.root) {

    var item: MenuPhotoRvData? = null

    fun bind(item: MenuPhotoRvData) {
        this.item = item
    }
}
