/*
 * Passes stepper events from a type 26 snippet to its interaction handler and records a tracking
 * event for each one, but only when ImageTextSnippetDataType262.canShowStepper(snippet) is true;
 * otherwise every event is dropped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import com.zomato.ui.atomiclib.molecules.ZStepper

class StepperListener(val snippet: ImageTextSnippetDataType262) : ZStepper.StepperInterface {
    override fun onMinus() {
        if (ImageTextSnippetDataType262.canShowStepper(snippet)) {
            snippet.interaction?.onMetadataInterfaceStepperDecrementClicked(snippet.snippetData)
            ImageTextSnippetDataType262.trackStepperEvent(snippet, 2)
        }
    }
    override fun onMaxReached() {
        if (ImageTextSnippetDataType262.canShowStepper(snippet)) {
            snippet.interaction?.onMaxQuantityAdded(snippet.snippetData)
            // Reaching the maximum is tracked with the same value as onPlus, whereas onMinus
            // passes 2.
            ImageTextSnippetDataType262.trackStepperEvent(snippet, 1)
        }
    }
    override fun onPlus() {
        if (ImageTextSnippetDataType262.canShowStepper(snippet)) {
            snippet.interaction?.onMetadataInterfaceStepperIncrementClicked(snippet.snippetData)
            ImageTextSnippetDataType262.trackStepperEvent(snippet, 1)
        }
    }
}
