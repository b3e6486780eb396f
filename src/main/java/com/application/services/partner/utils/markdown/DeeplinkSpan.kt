package com.application.services.partner.utils.markdown

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.net.toUri
import com.application.services.partner.utils.ListUtils2
import io.perfmark.NavigationHelpers

/**
 * Span that routes [link] through the processor's deeplink handler,
 * or opens it as a URL when no handler is available.
 */
class DeeplinkSpan constructor(
    private val processor: DeeplinkProcessor,
    private val link: String?,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        widget.cancelPendingInputEvents()
        // The handler is held weakly. When it is unset or has been collected, NavigationHelpers.openDeepLink gets the
        // link, with null turned into an empty string.
        processor.deeplinkHandler?.get()?.let { deepLinkHandler ->
            deepLinkHandler.handleDeepLink(link?.toUri(), null)
        } ?: NavigationHelpers.openDeepLink(widget.context, ListUtils2.nullToEmpty(link), null)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The link color from super is kept and the underline is removed.
        ds.isUnderlineText = false
    }
}
