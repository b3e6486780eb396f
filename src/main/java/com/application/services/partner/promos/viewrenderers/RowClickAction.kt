/*
 * Reports a tap on an image-text-arrow row to the renderer's listener, passing the holder's item,
 * which may be null, and the holder's current adapter position.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class RowClickAction(
    private val renderer: ImageTextArrowVR,
    private val holder: ViewBindingViewHolder<ImageTextArrowRvData>
    ) : Function2<View, View, Unit> {
    override fun invoke(view: View, p2: View) {
        renderer.listener.onItemClicked(holder.item, holder.adapterPosition)
    }
}
