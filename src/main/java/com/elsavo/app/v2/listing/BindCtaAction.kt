/*
 * Binds an optional call-to-action onto the fragment's retry text view, or hides that view when no
 * CTA is given.
 */
package com.elsavo.app.v2.listing

import android.view.View
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.utilities.dpFloatToPxInt

internal class BindCtaAction(private val fragment: HPListingFragment) : (CTA?) -> Unit {
    override fun invoke(cta: CTA?) {
        // A null CTA only hides the view, so no text is bound and no click listener is set.
        if (cta == null) {
            fragment.binding.retryText.visibility = View.GONE
            return
        }

        fragment.binding.retryText.apply {
            val binding = fragment.binding
            // The icon is 14dp square, and the text is underlined only when the CTA text has
            // non-blank content.
            bind(
                text = cta.text,
                textColor = cta.textColor,
                iconUrl = cta.imageURL,
                iconWidth = dpFloatToPxInt(14f),
                iconHeight = dpFloatToPxInt(14f),
                isUnderline = cta.text.isNullOrBlank().not()
            )
            // Clicks go through a dispatcher that is given the fragment and this CTA.
            binding.retryText.setOnClickListener(ClickDispatcher(11, fragment, cta))
        }
    }
}
