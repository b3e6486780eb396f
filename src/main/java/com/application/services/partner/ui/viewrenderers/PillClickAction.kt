/*
 * Click callback for aerobar rows that ignores both views and passes the holder's bound item and
 * adapterPosition to the renderer's non-optional callClickListener.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class PillClickAction(
    private val renderer: AerobarItemRenderer,
    private val holder: ViewBindingViewHolder<AeroBarRvData>
) : Function2<View, View, Unit> {

    override fun invoke(View: View, View2: View) {
        renderer.callClickListener.onItemClicked(holder.item, holder.adapterPosition)
    }
}
