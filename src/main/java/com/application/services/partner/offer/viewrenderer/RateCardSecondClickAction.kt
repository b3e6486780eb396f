/*
 * Click action for a rate card's second button. It reads the holder's current item when invoked
 * and passes it, with its button at index 1, to the renderer's presenter.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RateCardSecondClickAction(
    val renderer: RateCardRenderer,
    val holder: ViewBindingViewHolder<RateCardRVData>
) : Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        // A card with fewer than two buttons sends a null button.
        renderer.presenter?.onRateCardSelected(holder.item, holder.item?.buttons?.getOrNull(1))
    }
}
