/*
 * Reacts to stepper counter events and records on the shared config whether the change came from
 * the buttons (CTA) or from typing (KEYBOARD). For each event other than Unchanged, it sends a
 * Loading copy of the config with the new quantity to the view model. It then hides the soft
 * keyboard and clears the stepper's input focus. Every event, including Unchanged, is also passed
 * on for tracking.
 */
package com.elsavo.app.v2.widgets.hpcartitemerror

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.elsavo.app.databinding.StepperOrderBinding
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPActivity

class StepperActionHandler(private val config: HPCartItemErrorWidgetConfig,
                           private val view: CartItemErrorWidget,
                           private val binding: StepperOrderBinding) : (HPStepperView.CounterEvent) -> Unit  {
    override fun invoke(action: HPStepperView.CounterEvent) {
        // This writes to the original config, so the input type persists across events; any other
        // event type leaves the previous value in place.
        if (action is HPStepperView.CounterEvent.Incremented) {
            config.inputType = "CTA"
        } else if (action is HPStepperView.CounterEvent.Decremented) {
            config.inputType = "CTA"
        } else if (action is HPStepperView.CounterEvent.Unchanged) {
            config.inputType = "KEYBOARD"
        } else if (action is HPStepperView.CounterEvent.ValueSet) {
            config.inputType = "KEYBOARD"
        }

        // An Unchanged event means no new quantity, so no add-to-cart request is sent and the
        // keyboard stays open.
        if (action !is HPStepperView.CounterEvent.Unchanged) {
            config.viewModel?.let { viewModel ->
                val click = (config.copy() as HPCartItemErrorWidgetConfig).apply {
                    product?.requiredQty = action.value
                    addingToCartStatus = HPStepperView.State2.Loading
                    // The qualified reference reads the outer config, because inside apply an
                    // unqualified inputType would refer to the copy.
                    inputType = this@StepperActionHandler.config.inputType
                }
                viewModel.onItemViewAction(click, "action_add_item_to_cart")
            }

            val activity = view.context as? BaseHPActivity
            val editTextView =
                binding.stepper.inputBox
            // If the context is not a BaseHPActivity, activity is null and the cast to
            // InputMethodManager throws; the catch lets the focus still be cleared.
            try {
                val inputManager = activity
                    ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    editTextView?.windowToken,
                    0
                )
            } catch (ignored: Exception) {
            }

            binding.stepper.clearInputFocus()
        }
        config.viewModel?.onItemViewAction(action, "action_cart_error_track_add_to_cart")
    }
}
