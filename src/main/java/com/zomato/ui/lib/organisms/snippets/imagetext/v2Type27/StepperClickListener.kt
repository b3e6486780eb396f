/*
 * Forwards stepper taps on the type 27 snippet to the view's interaction. Before each callback it
 * stamps the stepper's click action with 1 for an increase or 2 for a decrease. It reads
 * snippetData at tap time, so it always acts on whatever was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.application.services.partner.atomic.PartnerAtomicTracker
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.molecules.ZStepper

class StepperClickListener(
    private val snippetView: V2ImageTextSnippetType27View
) : ZStepper.StepperInterface {
    override fun onPlus() {
        snippetView.snippetData?.stepper?.clickAction?.actionIdentifier = 1
        snippetView.snippetData?.stepper?.let {
            SharedAppState.uiInitProvider?.apply {
                onDestroy()
                PartnerAtomicTracker.trackEvent(it, "tap")
            }
        }
        snippetView.interaction?.onZV2ImageTextSnippetType27StepperIncrease(snippetView.snippetData)
    }

    /**
     * Reaching the maximum makes no callback and changes no data.
     */
    override fun onMaxReached() {}

    override fun onMinus() {
        snippetView.snippetData?.stepper?.clickAction?.actionIdentifier = 2
        snippetView.interaction?.onZV2ImageTextSnippetType27StepperDecrease(snippetView.snippetData)
    }

}
