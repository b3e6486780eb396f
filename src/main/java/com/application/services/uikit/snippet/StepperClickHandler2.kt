/*
 * Acts as a (View, View) click handler for one step of a HorizontalStepperVR row, ignoring both
 * view arguments. When the step is enabled and is not already the selected one, it stores the
 * step's id as the holder item's selected id. It then notifies the stepper's listener with that
 * item and the holder's adapter position.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class StepperClickHandler2(
    val stepperItem: StepItemData,
    val holder: ViewBindingViewHolder<HorizontalStepperRvData>,
    val horizontalStepperVr: HorizontalStepperVR
) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        if (stepperItem.isEnabled) {
            val data = holder.item
            if (data?.selectedStepperId != stepperItem.id) {
                data?.selectedStepperId = stepperItem.id
                horizontalStepperVr.listener?.let {
                    it.onItemClicked(
                        data,
                        holder.bindingAdapterPosition
                    )
                }
            }
        }
    }
}
