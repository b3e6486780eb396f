/*
 * Relays ZStepper events from a type 51 snippet to its interaction listener, reading the snippet's
 * data at the moment of each event.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZStepper

class ZV3ImageTextStepperCallback(val snippet: ImageTextType51Snippet) : ZStepper.StepperInterface {
    override fun onMinus() {
        snippet.interaction?.onV3Type51StepperDecrementClicked(snippet.snippetData)
    }

    override fun onMaxReached() {
        snippet.interaction?.onV3Type51StepperIncrementFailedClicked(snippet.snippetData)
    }

    override fun onPlus() {
        // The listener is called first, with true. Tracking follows and is skipped when no
        // provider or tracker is set.
        snippet.interaction?.onV3Type51StepperIncrementClicked(snippet.snippetData, true)
        AtomicLibUtils.providers?.getTracker()?.also { tracker ->
            tracker.trackView(snippet.snippetData?.stepper)
        }
    }
}
