/*
 * Shows or hides the call-to-action container from a nullable CTA. When a CTA is present, it
 * styles the button's text, colours and corners, and wires its click to a dispatcher.
 */
package com.elsavo.app.v2.quicklinksdetail

import android.graphics.Color
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.zomato.ui.atomiclib.utils.DimensionUtils

class CtaButtonHandler(
    private val fragment: HPQLDetailFragment
) : Function1<CTA?, Unit> {

    override fun invoke(cta: CTA?) {
        val container = fragment.binding.ctaContainer

        // A null CTA hides the whole container and leaves the button untouched.
        if (cta == null) {
            container.visibility = false.toVisibility()
            return
        }

        container.visibility = true.toVisibility()

        val iconRow = fragment.binding.ctaButton
        iconRow.visibility = true.toVisibility()
        iconRow.text = cta.text
        // runCatching swallows colours that fail to parse, so the button keeps its current colour.
        runCatching { Color.parseColor(cta.textColor) }.getOrNull()?.let { iconRow.setTextColor(it) }
        runCatching { Color.parseColor(cta.bgColor) }.getOrNull()?.let { iconRow.setBackgroundColor(it) }

        val radius = cta.cornerRadius
        // A missing radius gives square corners of 0 px.
        val cornerPx = if (radius != null) {
            DimensionUtils.dpToPx(radius.toFloat())
        } else {
            0
        }

        iconRow.setCornerRadius(cornerPx)
        iconRow.setOnClickListener(ClickDispatcher2(26, fragment, cta))
    }
}
