/*
 * On click, sends the bound item's right text, or null when no item is bound, and the adapter
 * position to the renderer's listener, if one is set.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TwoTextHorizontalClickListener(
    private val renderer: TwoTextHorizontalVR,
    private val holder: ViewBindingViewHolder<TwoTextHorizontalData>,
) : Function2<View, View, Unit> {

    override fun invoke(view: View, it: View) {
        renderer.listener?.onItemClicked(
            holder.item?.rightText,
            holder.bindingAdapterPosition
        )
    }
}
