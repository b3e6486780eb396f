package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Passes checkbox changes to the renderer's listener with the holder's current item; it does
 * nothing if there is no listener.
 */
class CheckboxStateChangeLambda(
    private val viewRenderer: ActionListVR,
    private val holder: ViewBindingViewHolder<HorizontalItemsRVData>
) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        viewRenderer.listener?.onCheckboxStateChanged(holder.item, position)
    }

}
