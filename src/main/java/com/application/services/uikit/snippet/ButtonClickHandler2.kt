/*
 * Two-view click callback that ignores both views and reports the bound row to the renderer's
 * listener.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ButtonClickHandler2(
    private val vr: ButtonVR,
    private val holder: ViewBindingViewHolder<ButtonData>,
) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        // A null listener makes the click a no-op.
        vr.universalInteractionListener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
