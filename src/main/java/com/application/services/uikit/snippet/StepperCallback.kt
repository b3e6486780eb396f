/*
 * Writes each stepper change into the bound cart item, tags its direction, and reports the changed
 * item to the delegate's click listener.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.customviews.ZStepper
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class StepperCallback(
    private val viewHolder: ViewBindingViewHolder<CartItem>,
    private val stepperHolder: CartItemAdapterDelegate
) : ZStepper.StepListener {
    override fun onIncrement(count: Int) {
        // A holder with no bound item ignores the step.
        viewHolder.item?.let {
            it.count = count
            // Increments tag the item with action type 1 and onDecrement uses 2. The item is
            // changed even when no listener is set.
            it.actionType = 1
            stepperHolder.clickListener?.onItemClicked(it, viewHolder.adapterPosition)
        }
    }

    override fun onDecrement(count: Int) {
        viewHolder.item?.let {
            it.count = count
            it.actionType = 2
            stepperHolder.clickListener?.onItemClicked(it, viewHolder.adapterPosition)
        }
    }
}
