/*
 * Forwards a click on a left-image-with-title row to the renderer's listener, passing the holder's
 * item, which may be null, and its binding-adapter position.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class LeftImageWithTitleClickHandler(
    private val viewRenderer: LeftImageWithTitleAndIconVR,
    private val holder: ViewBindingViewHolder<LeftImageWithTitleAndIconData>,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        viewRenderer.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
