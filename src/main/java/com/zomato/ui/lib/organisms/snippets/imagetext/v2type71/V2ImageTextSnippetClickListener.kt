/*
 * Handles debounced taps on the snippet's bottom button. When a tracking provider is set, it calls
 * the provider's onDestroy and launches a "tap" TapTrackingEvent with the button's tracking list.
 * It then forwards the button's click action to the view's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

import android.view.View

import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class V2ImageTextSnippetClickListener(private val view: V2ImageTextSnippetView):
    DebouncedOnClickListener(500) {
    override fun onDebouncedClick(v: View) {
        // Taps are tracked only when a tracking provider is set
        val provider = SharedAppState.uiInitProvider
        if (provider != null) {
            provider.onDestroy()
            val tracking = view.data?.bottomContainer
            val trackingData =  if(view.data != null && tracking != null) tracking.getButton() else null
            trackingData?.trackingDataList?.let {
                // The event runs on the Default dispatcher, so the click handler does not wait for
                // it.
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
            }
        }
        // This runs whether or not tracking happened. The action is null when the data, container
        // or button is missing, and nothing happens when interaction is null.
        view.interaction?.onV2Type71ButtonClick(view.data?.bottomContainer?.getButton()?.clickAction)

    }
}
