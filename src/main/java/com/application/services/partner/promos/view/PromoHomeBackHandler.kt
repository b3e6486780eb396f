/*
 * Two-view click callback that sends a back press to the host activity, if the fragment has one.
 */
package com.application.services.partner.promos.view

import android.view.View

class PromoHomeBackHandler(val fragment: PromoHomeFragment) : Function2<View, View, Unit> {
    override fun invoke(view: View, sushiToolbarItem: View) {
        fragment.activity?.onBackPressed()
    }
}
