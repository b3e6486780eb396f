package com.elsavo.app.v2.popup.reasons

import androidx.core.content.ContextCompat
import com.application.services.partner.R

/**
 * Enables or disables the sheet's action button and picks its background color by state, keeping
 * one text color in both states. This overwrites any colors that CtaButtonBinder applied to the
 * same button.
 */
class SubmitButtonStateBinder(private val sheet: HPReasonsBottomSheet): (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        sheet.binding.actionButton.apply {
            this.isEnabled = isEnabled
            val bgColor = if (isEnabled) R.color.bg_color_type29 else R.color.bg_color_type6
            setBackgroundColor(ContextCompat.getColor(context, bgColor))
            setTextColor(ContextCompat.getColor(context, R.color.text_color_type18))
        }
    }
}
