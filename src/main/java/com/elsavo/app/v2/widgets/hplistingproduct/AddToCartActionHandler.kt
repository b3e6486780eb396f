/*
 * Handles an event from the product card's stepper. It records whether the quantity came from the
 * stepper buttons ("CTA") or from typing ("KEYBOARD"). For every event except Unchanged, it sends
 * an add-to-cart request on a cloned config, then hides the keyboard and clears focus. Every event
 * also goes to the view model as a tracking action.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import android.view.inputmethod.InputMethodManager
import com.elsavo.app.databinding.ProductCardBinding
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPActivity

class AddToCartActionHandler(
    private val binding: ProductCardBinding,
    private val config: HPListingProductWidgetConfig,
    private val view: HPListingProductView
) : Function1<HPStepperView.CounterEvent, Unit> {

    override operator fun invoke(action: HPStepperView.CounterEvent) {
        // This runs first for every event, before inputType is set and before anything is sent to
        // the view model.
        binding.stepper.postValueUpdate()

        // Button steps set "CTA", and typed values (Unchanged or ValueSet) set "KEYBOARD". Any
        // other event type leaves the previous inputType in place.
        if (action is HPStepperView.CounterEvent.Incremented) {
            config.inputType = "CTA"
        } else if (action is HPStepperView.CounterEvent.Decremented) {
            config.inputType = "CTA"
        } else if (action is HPStepperView.CounterEvent.Unchanged ||
            action is HPStepperView.CounterEvent.ValueSet
        ) {
            config.inputType = "KEYBOARD"
        }

        if (action !is HPStepperView.CounterEvent.Unchanged) {
            val viewModel = config.viewModel
            if (viewModel != null) {
                // The request is built on a copy, so the shown config keeps its quantity and
                // status. Only the clone gets the new quantity and the Loading state.
                val clonedConfig = config.copy() as HPListingProductWidgetConfig
                clonedConfig.product?.requiredQty = action.value
                clonedConfig.addingToCartStatus = HPStepperView.State2.Loading
                clonedConfig.inputType = config.inputType
                viewModel.handleAction(clonedConfig, "action_filter_add_to_cart_click")
            }

            val activity = view.getContext() as? BaseHPActivity
            val input = binding.stepper.inputBox

            try {
                // If the context is not a BaseHPActivity, activity is null and this cast throws.
                // The catch swallows it, so clearInputFocus below still runs.
                val inputMethodManager = activity?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(input?.getWindowToken(), 0)
            } catch (e: Exception) {
            }
            binding.stepper.clearInputFocus()
        }

        // This runs after the add-to-cart request, and it also runs for Unchanged events.
        val viewModel2 = config.viewModel
        if (viewModel2 != null) {
            viewModel2.handleAction(action, "listing_action_track_add_to_cart")
        }
    }
}
