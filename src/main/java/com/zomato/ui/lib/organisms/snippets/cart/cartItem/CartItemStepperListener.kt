/*
 * Relays the stepper's minus, plus and max-reached events to the view's interaction, each only
 * when isStepperActionable allows, reading the decrement or increment action from the view's
 * current data at the moment of the event.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.zomato.ui.atomiclib.molecules.ZStepper

class CartItemStepperListener(view: CartItemSnippetType1View) : ZStepper.StepperInterface {
    private val view: CartItemSnippetType1View

    init {
        this.view = view
    }

    override fun onMinus() {
        if (CartItemSnippetType1View.isStepperActionable(this.view)) {
            this.view.interaction?.onCartItemSnippetType1StepperDecrement(
                this.view.currentData?.stepperData?.decrementAction
            )
        }
    }

    /**
     * Reaching the maximum forwards the increment action, the same call that onPlus makes.
     */
    override fun onMaxReached() {
        if (CartItemSnippetType1View.isStepperActionable(this.view)) {
            this.view.interaction?.onCartItemSnippetType1StepperIncrement(
                this.view.currentData?.stepperData?.incrementAction
            )
        }
    }

    override fun onPlus() {
        if (CartItemSnippetType1View.isStepperActionable(this.view)) {
            this.view.interaction?.onCartItemSnippetType1StepperIncrement(
                this.view.currentData?.stepperData?.incrementAction
            )
        }
    }
}
