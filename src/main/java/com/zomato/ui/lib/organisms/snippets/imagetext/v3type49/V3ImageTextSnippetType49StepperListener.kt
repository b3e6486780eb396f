/*
 * Relays ZStepper minus, plus and max-reached callbacks to the snippet view's interaction, passing
 * the data bound at that moment. A plus also reports the stepper data to the library tracker when
 * one is provided.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZStepper

class V3ImageTextSnippetType49StepperListener(private val snippet: V3ImageTextSnippetType49View) : ZStepper.StepperInterface {
    override fun onMinus() {
        snippet.interaction?.onV3ImageTextSnippetType49Decremented(
            snippet.snippetData
        )
    }

    override fun onMaxReached() {
        snippet.interaction?.onV3ImageTextSnippetType49IncrementFailed(snippet.snippetData)
    }

    override fun onPlus() {
        snippet.interaction?.onV3ImageTextSnippetType49Clicked(snippet.snippetData, true)
        AtomicLibUtils.provider?.getTracker()?.trackView(snippet.snippetData?.stepperData)
    }
}
