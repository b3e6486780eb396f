/*
 * Click callback that sends a TipInfoRvData row and its holder's position to the renderer's
 * listener, ignoring both view arguments.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class DebouncedClickLambda(
    val vR: TipInfoVR,
    val data: TipInfoRvData,
    val holder: ViewBindingViewHolder<TipInfoRvData>,
) : (View, View) -> Unit {

    override fun invoke(view: View, clickedView: View) {
        // The position is read when the click happens, not when the callback is built.
        vR.listener.onItemClicked(data, holder.adapterPosition
        )
    }
}
