package com.elsavo.app.v2.popup

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.elsavo.app.hpuikit.atom.HPIconTextView

/**
 * Shows [ctaText] as a popup button, its text in the colour resource [ctaTextColor] and, when
 * given, its background filled with the colour resource [ctaBackgroundColor]; without one the
 * background is left as it is.
 */
fun HPIconTextView.applyConfig(
    ctaText: CharSequence?,
    @ColorRes ctaTextColor: Int,
    @ColorRes ctaBackgroundColor: Int? = null
) {
    setData(text = ctaText, textColor = ContextCompat.getColor(context, ctaTextColor))
    ctaBackgroundColor?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
}
