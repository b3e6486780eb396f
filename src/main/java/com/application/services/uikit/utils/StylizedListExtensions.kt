package com.application.services.uikit.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan

/**
 * The lines of this list as one bulleted text: each non-blank line on its own row behind a bullet,
 * [bulletGapDp] dp between bullet and text. Null when there is no line to show, so the view showing
 * it can hide.
 */
fun List<String?>.getStylizedCharSequenceOrNull(bulletGapDp: Int): CharSequence? {
    val lines = filterNotNull().filter { it.isNotBlank() }
    if (lines.isEmpty()) return null
    val gapPx = (bulletGapDp * AppContextHolder.mContext.resources.displayMetrics.density).toInt()
    val builder = SpannableStringBuilder()
    lines.forEachIndexed { index, line ->
        if (index > 0) builder.append("\n")
        val start = builder.length
        builder.append(line)
        builder.setSpan(BulletSpan(gapPx), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}
