/*
 * Reports a click to the renderer's interaction callback with the holder's current item and
 * bindingAdapterPosition. With no callback, nothing is called, and both clicked views go unused.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class LeftTextTagClickLambda(private val viewRenderer: LeftTextTagVR, private val holder: ViewBindingViewHolder<LeftTextTagRvData>) :
    (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        viewRenderer.interaction?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }

}
