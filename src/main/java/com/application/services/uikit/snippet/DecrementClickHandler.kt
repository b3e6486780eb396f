/*
 * Reports a decrement tap on a large stepper row to the delegate's listener as an item change with
 * payload "decrement", at the holder's current binding adapter position.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class DecrementClickHandler(
    private val holder: ViewBindingViewHolder<LargeStepperData>,
    private val itemListener: LargeStepperDelegate,
) : Function2<View, View, Unit> {
    override fun invoke(
        p1: View,
        p2: View,
    ) {
        val item = holder.item
        // A stepper item is reported only while its decrement is enabled. Any other value in
        // holder.item, such as null, goes through the else branch and is reported with no check.
        if (item is LargeStepperData) {
            if (item.isDecrementEnabled)
                itemListener.listener?.onItemChanged(
                    item = item,
                    position = holder.bindingAdapterPosition,
                    payload = "decrement"
                )
        } else {
            itemListener.listener?.onItemChanged(
                item = item,
                position = holder.bindingAdapterPosition,
                payload = "decrement"
            )
        }
    }
}
