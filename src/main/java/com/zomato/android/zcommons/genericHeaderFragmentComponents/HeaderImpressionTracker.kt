/*
 * Fires "impression" tracking events when invoked, for up to three sources: the header's bottom
 * button, its first right button and the header data itself. Each block runs independently, so a
 * missing source does not stop the others. Each event is launched as a fire-and-forget coroutine
 * in GlobalScope on the Default dispatcher, so invoke returns without waiting for it. Each block
 * needs a non-null uiInitProvider.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class HeaderImpressionTracker(val data: HeaderSnippetType1Data) : Function0<Unit> {

    override fun invoke() {
        SharedAppState.uiInitProvider?.let { provider ->
            provider.getTracker()
            // Skipped when there is no bottom button or it has no tracking list.
            data.bottomButton?.trackingDataList?.let { trackingDataList ->
                GlobalScope.launch(Dispatchers.Default,
                    block = TapTrackingEvent(trackingDataList, "impression", null, null))
            }
        }
        SharedAppState.uiInitProvider?.let { provider ->
            provider.getTracker()
            // Only the first entry of rightButtons, at index 0, is tracked; any further right
            // buttons get no impression.
            val button = data.rightButtons?.let { getOrNull(0, it) }
            button?.trackingDataList?.let { trackingDataList ->
                GlobalScope.launch(Dispatchers.Default,
                    block = TapTrackingEvent(trackingDataList, "impression", null, null))
            }
        }
        SharedAppState.uiInitProvider?.let { provider ->
            provider.getTracker()
            data?.trackingDataList?.let { trackingDataList ->
                GlobalScope.launch(Dispatchers.Default,
                    block = TapTrackingEvent(trackingDataList, "impression", null, null))
            }
        }
    }
}
