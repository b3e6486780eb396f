/*
 * Binds an optional CTA to the sheet's action button: the button's visibility follows whether a
 * CTA is present, and the CTA's text and colors are applied to it.
 */
package com.elsavo.app.v2.popup.reasons

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.toVisibility

class CtaButtonBinder(private val sheet: HPReasonsBottomSheet) : (CTA?)->Unit{
    override fun invoke(cta: CTA?) {
        sheet.binding.actionButton.visibility = (cta != null).toVisibility()
        with(sheet.binding.actionButton) {
            text = cta?.text
            cta?.textColor?.let {
                // A color string that fails to parse is skipped, so the button keeps the color it
                // already had.
                parseColorOrNull(it)?.let { it1 -> setTextColor(it1.toInt()) }
            }
            cta?.bgColor?.let { parseColorOrNull(it)?.let { setBackgroundColor(it.toInt()) } }
        }

    }

}
