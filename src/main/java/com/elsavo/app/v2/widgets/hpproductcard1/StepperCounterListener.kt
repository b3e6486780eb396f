/*
 * Reacts to stepper events on the product card: records whether the change came from the buttons
 * or the keyboard, then, for changed values on an enabled product, sends a loading config copy
 * with the new quantity to the view model and closes the keyboard.
 */
package com.elsavo.app.v2.widgets.hpproductcard1

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.elsavo.app.databinding.AdapterHpItemProduct1Binding
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPActivity

class StepperCounterListener(val config: HpProductCard1WidgetConfig, val view: HpProductCard1View, val binding: AdapterHpItemProduct1Binding,) : (HPStepperView.CounterEvent) -> Unit{
    override fun invoke(action: HPStepperView.CounterEvent) {
        // Buttons mark the input as CTA, typed or unchanged values as KEYBOARD; any other event
        // keeps the earlier input type.
        if (action is HPStepperView.CounterEvent.Incremented) {
            config.inputType = "CTA"
        } else if (action is HPStepperView.CounterEvent.Decremented) {
            config.inputType = "CTA"
        } else if (action is HPStepperView.CounterEvent.Unchanged || action is HPStepperView.CounterEvent.ValueSet) {
            config.inputType = "KEYBOARD"
        }
        // Unchanged only records the input type and sends nothing.
        if (action !is HPStepperView.CounterEvent.Unchanged) {
            // A null disabled flag counts as enabled.
            if (config.productData?.isDisabled != true) {
                config.viewModel?.let { viewModel ->
                    val newConfig = config.copy()
                    val cardConfig = newConfig as HpProductCard1WidgetConfig
                    cardConfig.productData?.updatedQty = action.value

                    cardConfig.addingToCartStatus = HPStepperView.State2.Loading
                    cardConfig.inputType = config.inputType
                    viewModel.handleWidgetAction(newConfig, "ACTION_ADD_TO_CART")
                }
                val activity = view.context as? BaseHPActivity
                val inputBox = binding.stepper.inputBox

                // Keyboard hiding is best effort: a context that is not a BaseHPActivity leaves
                // imm null, and any exception is dropped so focus is still cleared below.
                try {
                    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(inputBox?.windowToken, 0)
                } catch (e: Exception) {
                }
                binding.stepper.clearInputFocus()
            }
        }
    }
}
