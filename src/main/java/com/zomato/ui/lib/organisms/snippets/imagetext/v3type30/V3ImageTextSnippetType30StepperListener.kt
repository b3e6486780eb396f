/*
 * Bridges a ZStepper's callbacks to the interaction of the ImageTextSnippetType30View it was built
 * with, always passing that view's current snippetData. The minus and max-reached callbacks
 * forward to the decrement and increment-failed handlers, and they do nothing when the view has no
 * data or no interaction. The plus callback is routed by whether the stepper carries its own click
 * action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.ui.atomiclib.molecules.ZStepper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class V3ImageTextSnippetType30StepperListener(val presenter: ImageTextSnippetType30View) :
    ZStepper.StepperInterface {
    override fun onMinus() {
        val data = presenter.snippetData ?: return
        presenter.interaction?.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onMaxReached() {
        val data = presenter.snippetData ?: return
        presenter.interaction?.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    override fun onPlus() {
        val data = presenter.snippetData
        // With no stepper click action, plus is sent as an ordinary snippet click. With one, it
        // goes to the stepper-click handler. A null snippetData takes the first path and does
        // nothing.
        if (data?.stepperData?.clickAction == null) {
            data?.let { presenter.interaction?.onV3ImageTextSnippetType30Clicked(it, true) }
        } else {
            data?.let {
                presenter.interaction?.onV3ImageTextSnippetType30StepperClicked(it, true)
            } ?: kotlin.run {
                data?.let { presenter.interaction?.onV3ImageTextSnippetType30Clicked(it, true) }
            }
        }
        com.facebook.internal.security.SharedAppState.uiInitProvider?.let {
            it.prepareTracking()
            val tracking = presenter.snippetData?.trackingDataList
            if (tracking != null) {
                // Tap tracking is sent off the calling thread.
                GlobalScope.launch(Dispatchers.Default) {
                    PartnerAtomicTracker.trackUiEvents(tracking, "tap", null)
                }
            }
        }
    }
}
