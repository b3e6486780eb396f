package com.google.android.play.core.appupdate

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan

/**
 * The text with [part] underlined where it first occurs, as the contact rows show their tappable
 * words (a resend link, a pending email's suffix). The text comes back plain when [part] is empty
 * or missing.
 */
fun String.D0(part: String): CharSequence {
    val start = if (part.isEmpty()) -1 else indexOf(part)
    if (start < 0) return this
    return SpannableString(this).apply {
        setSpan(UnderlineSpan(), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
