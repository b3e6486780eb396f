/*
 * Passes ZStepper callbacks to the snippet's optional interaction with its current data, then
 * tracks increases as 1 and decreases as 2; reaching the maximum is reported but not tracked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import com.zomato.ui.atomiclib.molecules.ZStepper

class SnippetStepperListener(private val snippet: ImageTextV3Type80Snippet) : ZStepper.StepperInterface {
    override fun onMinus() {
        snippet.interaction?.onV3ImageTextSnippetType80StepperDecrease(snippet.data)
        snippet.trackStepperChange(2)
    }

    override fun onMaxReached() {
        snippet.interaction?.onV3ImageTextSnippetType80StepperIncrementFail(snippet.data)
    }

    override fun onPlus() {
        snippet.interaction?.onV3ImageTextSnippetType80StepperIncrease(snippet.data)
        snippet.trackStepperChange(1)
    }
}
