/*
 * Clickable span for a ZTruncatedTextView tail: a tap may swap in the held full text, then
 * notifies the view's tail listener, and the span draws in the view's tail color with no
 * underline.
 */
package com.zomato.ui.atomiclib.atom

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class TailClickSpan(
    val textView: ZTruncatedTextView,
    val text: CharSequence?,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (textView.showFullTextOnClick) {
            textView.text = text
        }
        if (textView.tailClickListener != null) {
            textView.tailClickListener?.onClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = textView.tailColor
    }
}
