package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/** The stepper's minus tap: reports "decrement" unless the item has decrement disabled. */
class DecrementClickListener(
    private val holder: ViewBindingViewHolder<LargeStepperData>,
    private val host: LargeStepperDelegate
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val item = holder.item
        if (item == null || item.isDecrementEnabled) {
            host.listener?.onItemChanged(item, holder.bindingAdapterPosition, "decrement")
        }
    }
}
