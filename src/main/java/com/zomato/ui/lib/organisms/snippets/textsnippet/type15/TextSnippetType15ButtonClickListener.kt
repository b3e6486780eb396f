/*
 * Routes taps on a type-15 text snippet's title button and bottom button to the snippet's
 * interaction, choosing the path by the clickType fixed at construction. A title tap may first
 * launch tap tracking on a background coroutine and then passes the title button's click action
 * on. A bottom tap only forwards its click action. Both paths read snippet.currentData at tap
 * time, so they act on whatever data is bound when the user taps.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class TextSnippetType15ButtonClickListener(
    val snippet: TextSnippetType15,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
       when(clickType){
            TYPE_TITLE -> {
                // Tap tracking is skipped when the button disables click tracking
                snippet.currentData?.titleButtonData?.let { titleButtonData ->
                    if (!titleButtonData.disableClickTracking()) {
                        SharedAppState.uiInitProvider?.let { provider ->
                            provider.onDestroy()
                            snippet.currentData?.titleButtonData?.trackingDataList?.let {
                                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
                            }
                        }
                    }
                }
                // This runs whether or not tracking ran. Nothing happens if the data, the button,
                // its action or the interaction is null.
                snippet.currentData?.titleButtonData?.clickAction?.let { snippet.interaction?.onTextSnippetType15TitleButtonClicked(it) }
            }
            TYPE_BOTTOM_BUTTON -> {
                snippet.currentData?.bottomButtonData?.clickAction?.let { snippet.interaction?.onTextSnippetType15BottomButtonClicked(it) }
            }
        }
    }
    /**
     * TextSnippetType15ClickListener defines its own TYPE_TITLE as 1, so each listener must be
     * built with its own class's constants.
     */
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_BOTTOM_BUTTON = 1
    }
}
