/*
 * Makes part of a title text clickable without the usual link underline. A click may launch tap
 * tracking for the title button and then forwards the title button's click action. This matches
 * the title path of TextSnippetType15ButtonClickListener but does not consult
 * disableClickTracking.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class TitleClickableSpan(val snippet: TextSnippetType15) : ClickableSpan() {
    override fun onClick(widget: View) {
        SharedAppState.uiInitProvider?.let { provider ->
            provider.onDestroy()
            snippet.currentData?.titleButtonData?.trackingDataList?.let {
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
            }
        }
        // The interaction is called even when SharedAppState.uiInitProvider or the tracking data is null.
        snippet.currentData?.titleButtonData?.clickAction?.let { snippet.interaction?.onTextSnippetType15TitleButtonClicked(it) }
    }
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The super call applies the link colour and underline. Only the underline is turned off
        // here.
        ds.isUnderlineText = false
    }
}
