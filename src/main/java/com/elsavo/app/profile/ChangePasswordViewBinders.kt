package com.elsavo.app.profile

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground

/*
 * Binders of the change-password screen (HPChangePasswordFragment): the submit container takes
 * the colours of the CTA the view model builds, and the requirement list is shown line by line in
 * each requirement's colour.
 */

/** Paints the container in the CTA's background and border colours. */
fun View.setClickable(cta: CTA) {
    val bgColor = parseColorOrNull(cta.bgColor) ?: return
    setCornerRadiusBackground(bgColor, 8.dpToPx().toFloat(), parseColorOrNull(cta.borderColor), 1.dpToPx())
}

/** One requirement a line, each in its CTA's text colour. */
fun HPIconTextView.setData(requirements: List<CTA?>) {
    val builder = SpannableStringBuilder()
    requirements.filterNotNull().forEach { requirement ->
        if (builder.isNotEmpty()) builder.append("\n")
        val start = builder.length
        builder.append(requirement.text.orEmpty())
        parseColorOrNull(requirement.textColor)?.let {
            builder.setSpan(ForegroundColorSpan(it), start, builder.length, 0)
        }
    }
    text = builder
    visibility = if (builder.isEmpty()) View.GONE else View.VISIBLE
}
