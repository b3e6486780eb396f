/*
 * Click callback that clears the shared tooltip flag, raises the title text and secondary button
 * using two spacing dimensions as elevation, then refreshes the fragment's tooltip overlay.
 */
package com.application.services.partner.promos.view

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

class PromoHomeTabElevation(private val fragment: PromoHomeFragment) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.sharedViewModel?.isTooltipShown = false
        fragment.binding?.titleText?.elevation = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_pico)
        fragment.binding?.secondaryButton?.elevation = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_micro)
        // Runs after the flag is cleared so the overlay update reads it as false.
        fragment.updateTooltipOverlay()
    }
}
