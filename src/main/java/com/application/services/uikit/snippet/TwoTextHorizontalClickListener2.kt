/*
 * Sends a click on a two-text row to the renderer's listener with the holder's item and its
 * position at click time; both views are ignored.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class TwoTextHorizontalClickListener2(
    owner: TwoTextHorizontalVR,
    holder: ViewBindingViewHolder<TwoTextHorizontalData>
) :
    Function2<View, View, Unit> {
    private val owner: TwoTextHorizontalVR = owner
    private val holder: ViewBindingViewHolder<TwoTextHorizontalData> = holder

    override fun invoke(p1: View, p2: View) {
        owner.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
