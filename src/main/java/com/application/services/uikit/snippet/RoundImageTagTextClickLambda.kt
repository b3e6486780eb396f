/*
 * On a click, hands the holder's current item and its bindingAdapterPosition to the renderer's
 * listener. It does nothing when the listener is null and ignores both view arguments.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RoundImageTagTextClickLambda(
    private val viewRenderer: RoundImageTagTextVR,
    private val holder: ViewBindingViewHolder<RoundImageTagTextData>
) :
    (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        viewRenderer.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }

}
