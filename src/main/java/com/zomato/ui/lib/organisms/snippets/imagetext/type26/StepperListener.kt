package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * Every stepper callback is ignored unless snippet.canChangeQuantity() allows it, so the
 * interaction is notified only when the quantity change below also runs.
 */
class StepperListener(val snippet: ImageTextSnippetDataType26) : ZStepper.StepperInterface {
    override fun onMinus() {
        if (snippet.canChangeQuantity()) {
            snippet.interaction?.onMetadataInterfaceStepperDecrementClicked(snippet.data)
            snippet.changeQuantity(2)
        }
    }
    override fun onMaxReached() {
        if (snippet.canChangeQuantity()) {
            snippet.interaction?.onMaxQuantityAdded(snippet.data)
            snippet.changeQuantity(1)
        }
    }
    override fun onPlus() {
        if (snippet.canChangeQuantity()) {
            snippet.interaction?.onMetadataInterfaceStepperIncrementClicked(snippet.data)
            snippet.changeQuantity(1)
        }
    }
}
