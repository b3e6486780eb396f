/*
 * Forwards the stepper's minus, plus and max-reached events to the snippet's interaction along
 * with the snippet's data. Minus and plus also report the change through trackStepperChange, while
 * max-reached is only forwarded.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.atomiclib.molecules.ZStepper

class V3ImageTextSnippetType22StepperListener(val snippet: ZV3ImageTextSnippetType22) : ZStepper.StepperInterface {
    override fun onMinus() {
        snippet.interaction?.onV3ImageTextSnippetType22StepperDecrease(snippet.snippetData)
        ZV3ImageTextSnippetType22.trackStepperChange(snippet, 2)
    }

    override fun onMaxReached() {
        snippet.interaction?.onV3ImageTextSnippetType22StepperIncrementFail(snippet.snippetData)
    }

    override fun onPlus() {
        snippet.interaction?.onV3ImageTextSnippetType22StepperIncrease(snippet.snippetData)
        ZV3ImageTextSnippetType22.trackStepperChange(snippet, 1)
    }
}
