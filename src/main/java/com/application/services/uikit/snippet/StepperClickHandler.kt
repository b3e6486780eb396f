/*
 * Click callback that ignores both views and sends the listener a copy of the holder's item with
 * tapIdentity set to EXPAND. The bound item is left unchanged, and a null item sends null.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class StepperClickHandler(val renderer: StepperSnippetType1VR, val holder: ViewBindingViewHolder<StepperSnippetType1Data>) : Lambda<Unit>(
    2,
), Function2<android.view.View, android.view.View, Unit> {

    override fun invoke(view1: android.view.View, view2: android.view.View) {
        renderer.interactionListener?.onItemClicked(
            holder.item?.copy(
                tapIdentity = StepperAction.EXPAND,
            ),
            holder.bindingAdapterPosition,
        )
    }

}
