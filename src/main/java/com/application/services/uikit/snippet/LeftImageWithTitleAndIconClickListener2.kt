/*
 * Reports a right action click by sending the bound item's rightActionButton, not the item itself,
 * to the renderer's listener.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class LeftImageWithTitleAndIconClickListener2(
    private val renderer: LeftImageWithTitleAndIconVR,
    private val holder: ViewBindingViewHolder<LeftImageWithTitleAndIconData>
) : Lambda<Unit>(2), Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        // A missing item sends null; the position is taken when the click happens.
        renderer.listener?.onItemClicked(
            holder.item?.rightActionButton,
            holder.bindingAdapterPosition
        )
    }

}
