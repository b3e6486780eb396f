package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ImageCardTipClickHandler(val renderer: CarouselItemVR, val holder: ViewBindingViewHolder<ImageCardTipWithTitleSubtitleRvData>) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        // This reads the holder's current item and adapter position when clicked.
        renderer.listener.onItemClicked(holder.item, holder.adapterPosition)
    }
}
