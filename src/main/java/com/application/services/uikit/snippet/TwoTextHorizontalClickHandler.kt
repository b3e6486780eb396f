/*
 * Click callback that ignores both views and reports only the holder item's leftText, not the
 * whole item, along with the binding adapter position. It passes null if no item is bound.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class TwoTextHorizontalClickHandler(val renderer: TwoTextHorizontalVR, val holder: ViewBindingViewHolder<TwoTextHorizontalData>) : Lambda<Unit>(
    2,
), Function2<android.view.View, android.view.View, Unit> {

    override fun invoke(view1: android.view.View, view2: android.view.View) {
        renderer.listener?.onItemClicked(holder.item?.leftText, holder.bindingAdapterPosition)
    }

}
