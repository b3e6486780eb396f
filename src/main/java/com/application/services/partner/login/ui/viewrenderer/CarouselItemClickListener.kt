/*
 * Forwards a debounced click on a welcome carousel row to the delegate's interaction listener,
 * with the bound item and the holder's adapter position read at click time; both view arguments
 * are ignored.
 */
package com.application.services.partner.login.ui.viewrenderer

import android.view.View
import com.application.services.partner.login.data.model.LoginCarouselItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CarouselItemClickListener(
    private val delegate: WelcomeCarouselAdapterDelegate,
    private val item: LoginCarouselItem,
    private val holder: ViewBindingViewHolder<LoginCarouselItem>,
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        delegate.interactionListener.onItemClicked(item, holder.adapterPosition)
    }
}
