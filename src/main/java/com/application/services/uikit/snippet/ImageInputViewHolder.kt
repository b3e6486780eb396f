/*
 * Row holder for an image input whose action button reports the bound item and its position to the
 * shared action listener.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.databinding.ImageInputBinding
import com.application.services.uikit.utils.recyclerview.helper.NoSwipeViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class ImageInputViewHolder(itemView: ImageInputBinding, interaction: ItemActionListener)
    : NoSwipeViewHolder<ImageInputData?>(itemView) {
    init {
        itemView.imageInputActionButton.setOnDebouncedClickListener {
            // The item and position are read at click time, so the listener sees the holder's
            // latest binding.
            interaction.onItemClicked(itemData, adapterPosition)
        }
    }
}
