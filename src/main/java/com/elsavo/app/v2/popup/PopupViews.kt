package com.elsavo.app.v2.popup

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.databinding.ActionSheetBaseBinding

/*
 * The consent and OTP limit popups' views by the names the popups use, and the text helper they
 * call.
 */

/** The GST consent popup's positive and negative CTAs (hp_gst_consent_popup, bound as ActionSheetBaseBinding). */
val ActionSheetBaseBinding.positiveCtaHitv: HPIconTextView
    get() = positiveCta

val ActionSheetBaseBinding.negativeCtaHitv: HPIconTextView
    get() = negativeCta

/**
 * Shows [text] in the colour resource [color] on the colour resource [bgColor]; hidden when
 * [isVisible] is false.
 */
fun HPIconTextView.setTextIcon(
    text: CharSequence?,
    @ColorRes color: Int? = null,
    @ColorRes bgColor: Int? = null,
    isVisible: Boolean? = null
) {
    setData(text = text, isVisible = isVisible)
    color?.let { setTextColor(ContextCompat.getColor(context, it)) }
    bgColor?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
}
