/*
 * Click callback for a stepper row that sends the bound item, copied with tapIdentity set to
 * EXPAND, and the row's adapter position to the renderer's interaction listener.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class StepperExpandClickListener(
    private val renderer: StepperSnippetType1VR,
    private val holder: ViewBindingViewHolder<StepperSnippetType1Data>,
) : Function2<View, View, Unit> {

    override fun invoke(view: View, it: View) {
        renderer.interactionListener?.onItemClicked(
            holder.item?.copy(tapIdentity = StepperAction.EXPAND),
            holder.bindingAdapterPosition
        )
    }
}
