/*
 * Passes ZStepper events from one snippet view to its Interaction. Plus reports a click with
 * shouldTriggerApiCall true and sends the same tap tracking as the row click, minus reports a
 * decrement, and reaching the maximum reports a failed increment.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type21

import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.molecules.ZStepper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ZStepperListener(private val view: V3ImageTextSnippetType21View) : ZStepper.StepperInterface {

    override fun onPlus() {
        view.interaction?.onV3ImageTextSnippetType21Clicked(view.data, true)
        // Tap tracking is sent only while the provider is set
        val provider = SharedAppState.uiInitProvider
        if (provider != null) {
            provider.onDestroy()
            view.data?.trackingDataList?.let { trackingList ->
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingList, "tap", null, null))
            }
        }
    }

    override fun onMinus() {
        view.interaction?.onV3ImageTextSnippetType21Decremented(view.data)
    }

    /**
     * Reaching the maximum is reported to the caller as a failed increment, not as a click.
     */
    override fun onMaxReached() {
        view.interaction?.onV3ImageTextSnippetType21IncrementFailed(view.data)
    }
}
