/*
 * Click callback for video preview rows that ignores its two view arguments and reports the
 * holder's bound item and adapterPosition to the renderer's interactionListener.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TagClickAction(
    private val renderer: YoutubeVideoPreviewRenderer,
    private val holder: ViewBindingViewHolder<YoutubeVideoPreviewData>
) : Function2<View, View, Unit> {

    override fun invoke(View: View, View2: View) {
        renderer.interactionListener.onItemClicked(holder.item, holder.adapterPosition)
    }
}
