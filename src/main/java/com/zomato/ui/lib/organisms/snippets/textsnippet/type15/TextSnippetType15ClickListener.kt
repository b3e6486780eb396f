/*
 * Handles taps on a type-15 text snippet's title and right button, chosen by clickType. A title
 * tap is redirected rather than handled here: it clicks the snippet's title button when that view
 * is visible, otherwise the snippet view itself. The title therefore ends up in whichever listener
 * those views carry. A right-button tap hands the whole current data to the interaction and then
 * may launch tap tracking on a background coroutine.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import android.view.View
import androidx.core.view.isVisible
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class TextSnippetType15ClickListener(
    val snippet: TextSnippetType15,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
       when(clickType){
            TYPE_TITLE -> snippet.button.let {
                if (it.isVisible) {
                    it.callOnClick()
                } else {
                    snippet.callOnClick()
                }
            }
            TYPE_RIGHT_BUTTON -> {
                // Unlike the title path in TextSnippetType15ButtonClickListener, the interaction
                // here receives the full data object rather than a click action. It is also called
                // before tracking instead of after it.
                snippet.currentData?.let { snippet.interaction?.onTextSnippetType15RightButtonClicked(it) }
                // Tap tracking is skipped when the button disables click tracking
                snippet.currentData?.rightButtonData?.let { rightButtonData ->
                    if (!rightButtonData.disableClickTracking()) {
                        // Tracking only runs when SharedAppState.uiInitProvider is non-null, and onDestroy is called on it
                        // first.
                        SharedAppState.uiInitProvider?.let { provider ->
                            provider.onDestroy()
                            snippet.currentData?.rightButtonData?.trackingDataList?.let {
                                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
                            }
                        }
                    }
                }
            }
        }
    }
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_RIGHT_BUTTON = 0
    }
}
