/*
 * Makes a clickable span for a ZTextView that, when tapped, rebinds the view to its text data and
 * re-applies link styling. It then marks the owning bubble's message data as loading.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zomato.chatsdk.chatuikit.helpers.setupLinks
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData3 as TextData
import com.zomato.ui.atomiclib.utils.ViewUtils

class TextLinkSpan(
    private val textView: ZTextView,
    private val textData: TextData?,
    private val snippet: TextBubbleView,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        ViewUtils.setTextData(textView, textData)
        val context = textView.context
        val messageData = snippet.messageData
        var colorData: ColorData? = messageData?.color
        // When the message has no colour of its own, the colour of title8 is used instead.
        if (messageData == null || colorData == null) {
            colorData = messageData?.title8?.color
        }
        val linkColor =
            ViewUtils.resolveColor(context, colorData)
                ?: textData?.getBaseSize(context)
        textView.setupLinks(linkColor)
        snippet.messageData?.setLoading(true)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The default link colour from super is kept, but the underline is removed.
        ds.isUnderlineText = false
    }
}
