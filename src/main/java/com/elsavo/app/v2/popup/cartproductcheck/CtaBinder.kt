/*
 * Binds a pair of CTAs to the popup: the first sets the action button's label and click, the
 * second sets the icon's text and color.
 */
package com.elsavo.app.v2.popup.cartproductcheck

import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.parchi.ViewClickHandler

class CtaBinder(private val popup: HPCartProductCheckPopup): (Pair<CTA?, CTA?>) -> Unit {
    override fun invoke(ctas: Pair<CTA?, CTA?>) {
        popup.binding.apply {
            val actionTxt = ctas.first?.text
            // A null first CTA clears the button label.
            actionButton.text = actionTxt
            actionButton.setOnClickListener(
                ClickDispatcher(
                    23,
                    popup,
                    ctas.first
                )
            )
            val iconCta = ctas.second
            val iconTxt = iconCta?.text
            // A null second CTA leaves the icon's text and color null, and text shows only when it
            // is not blank.
            actionIcon.setData(
                text = iconTxt,
                iconColor = iconCta?.textColor,
                textVisible = !iconTxt.isNullOrBlank(),
            )
            actionIcon.setOnClickListener(ViewClickHandler(popup, 7))
        }
    }
}
