/*
 * Handles a stepper increment click by reporting an "increment" change for the holder's item and
 * binding position to the delegate's listener, unless a non-null item has increments disabled.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class IncrementClickListener(
    private val holder: ViewBindingViewHolder<LargeStepperData>,
    private val host: LargeStepperDelegate
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val item = holder.item
        if (item == null || item.isIncrementEnabled) {
            host.listener?.onItemChanged(item, holder.bindingAdapterPosition, "increment")
        }
    }
}
