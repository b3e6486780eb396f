/*
 * Span that, on tap, shows its stored text as a tooltip on the tapped view; null text gives an
 * empty tooltip.
 */
package com.application.services.partner.utils.markdown

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.application.services.uikit.utils.ColorUtils

class ClickableTextSpan(
    private val text: String?,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        widget.cancelPendingInputEvents()
        ColorUtils.showTooltip(widget, text.orEmpty())
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the superclass link styling but drops its underline.
        ds.isUnderlineText = false
    }
}
