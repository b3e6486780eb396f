package com.zomato.ui.atomiclib.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Shows the text of [textData] followed by its button's label, the label taking taps through
 * [span].
 */
fun ZTextView.setTextWithSpan(textData: TextData2?, span: ClickableSpan) {
    val builder = SpannableStringBuilder(textData?.text.orEmpty())
    val buttonText = textData?.button?.text
    if (!buttonText.isNullOrEmpty()) {
        if (builder.isNotEmpty()) builder.append(" ")
        val start = builder.length
        builder.append(buttonText)
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = builder
    movementMethod = LinkMovementMethod.getInstance()
}
