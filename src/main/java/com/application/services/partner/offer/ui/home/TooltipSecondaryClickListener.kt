/*
 * Dismisses the tooltip. It clears hasTooltip and sets the tab layout's elevation from a dimension
 * resource. Then it calls updateTooltipOverlay, which comes last so it sees the flag already
 * cleared.
 */
package com.application.services.partner.offer.ui.home

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

class TooltipSecondaryClickListener(private val fragment: OffersHomeFragment) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        fragment.hasTooltip = false

        fragment.binding?.tabLayout?.elevation =
            AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_pico)

        fragment.updateTooltipOverlay()
    }
}
