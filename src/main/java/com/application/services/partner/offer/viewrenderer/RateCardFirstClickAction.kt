/*
 * Click action for a rate card's first button. It reads the holder's current item when invoked and
 * passes it, with its button at index 0, to the renderer's presenter.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RateCardFirstClickAction(
    val renderer: RateCardRenderer,
    val holder: ViewBindingViewHolder<RateCardRVData>
) : Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        // getOrNull gives a null button when the list is empty or null; a null presenter drops the
        // click.
        renderer.presenter?.onRateCardSelected(holder.item, holder.item?.buttons?.getOrNull(0))
    }
}
