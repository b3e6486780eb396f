package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.application.services.partner.atomic.trackEvents
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.molecules.ZStepper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Passes stepper events to the snippet's interaction, with the data bound at the time of the
 * event.
 */
class Type38StepperListener(val snippetView: ImageTextType38Snippet) : ZStepper.StepperInterface {
    override fun onPlus() {
        snippetView.interaction?.onType38ItemClicked(snippetView.snippetData)
        // The click is reported first. Tracking is sent only when SharedAppState.uiInitProvider and trackingDataList are
        // non-null, and it runs in GlobalScope, outside the view's lifetime.
        SharedAppState.uiInitProvider?.apply {
            onDestroy()
            snippetView.snippetData?.trackingDataList?.let {
                GlobalScope.launch(Dispatchers.Default) {
                    trackEvents(it, "tap", null)
                }
            }
        }
    }

    override fun onMinus() {
        snippetView.interaction?.onType38ItemDecremented(snippetView.snippetData)
    }

    override fun onMaxReached() {
        snippetView.interaction?.onType38ItemIncrementFailed(snippetView.snippetData)
    }
}
