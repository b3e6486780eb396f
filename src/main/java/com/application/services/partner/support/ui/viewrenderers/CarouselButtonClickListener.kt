package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * A tap on a carousel card's button: hands the card's action button (the item bound at tap time)
 * to the renderer's listener, which runs it like any support button.
 */
class CarouselButtonClickListener(
    private val renderer: CarouselItemViewRenderer,
    private val holder: ViewBindingViewHolder<CarouselItemData>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        renderer.interactionListener?.onItemClicked(holder.item?.action, holder.bindingAdapterPosition)
    }
}
