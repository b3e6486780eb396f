/*
 * Passes stepper events from a ZStepper to the owning snippet's interaction callbacks, always with
 * the snippet's currentData. Plus and minus also record a tracking event, while reaching the
 * maximum only reports the failed increase and tracks nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.molecules.ZStepper

class StepperListener(val snippet: V3ImageTextSnippetType32): ZStepper.StepperInterface {

    override fun onMinus() {
        snippet.interaction?.onV3ImageTextSnippetType32StepperDecrease(snippet.currentData)
        // 2 marks a decrease of the quantity
        V3ImageTextSnippetType32.trackEvent(snippet, 2)
    }

    override fun onMaxReached() {
        snippet.interaction?.onV3ImageTextSnippetType32StepperIncrementFail(snippet.currentData)
    }

    override fun onPlus() {
        snippet.interaction?.onV3ImageTextSnippetType32StepperIncrease(snippet.currentData)
        // 1 marks an increase of the quantity
        V3ImageTextSnippetType32.trackEvent(snippet, 1)
    }
}
