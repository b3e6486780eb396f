package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The item holders of the multi-scroll carousels.
 */
class MultiCarouselTypes {

    /** One carousel item; a tap goes to [itemClickListener]. */
    class ItemViewHolder(
        itemView: View,
        val itemClickListener: MultiScrollCarousel.ItemClickListener?
    ) : RecyclerView.ViewHolder(itemView)
}
