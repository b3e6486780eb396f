/*
 * Tooltip primary-button callback that triggers the host activity's back handling; it does nothing
 * when the fragment has no activity.
 */
package com.application.services.partner.offer.ui.home

import android.view.View

class TooltipPrimaryClickListener(private val fragment: OffersHomeFragment) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        fragment.activity?.onBackPressed()
    }
}
