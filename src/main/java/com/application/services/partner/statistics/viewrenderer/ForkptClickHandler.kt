/*
 * Click callback for a ForKpt row that forwards the item and the holder's current adapter position
 * to the renderer's interaction listener.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.View
import com.application.services.partner.statistics.data.forkpt.ForKpt
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ForkptClickHandler(private val data: ForKpt, private val listener: ForKptViewRenderer, private val holder: ViewBindingViewHolder<ForKpt>) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // Set before forwarding so the listener sees click type 3 on the item it receives.
        data.clickType = 3
        listener.interactionListener.onItemClicked(data, holder.adapterPosition)
    }
}
