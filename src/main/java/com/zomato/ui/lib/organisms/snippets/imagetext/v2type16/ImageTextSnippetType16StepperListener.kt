package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * The stepper of [ImageTextSnippetType16View]: a plus tap is reported to the view's interaction
 * with the bound data. Its interaction has no decrement or limit callback, so minus and
 * max-reached taps are not forwarded.
 */
class ImageTextSnippetType16StepperListener(private val view: ImageTextSnippetType16View) : ZStepper.StepperInterface {

    override fun onPlus() {
        view.interaction?.onV2ImageTextSnippetType16StepperIncrement(view.snippetData)
    }

    override fun onMinus() {
    }

    override fun onMaxReached() {
    }
}
