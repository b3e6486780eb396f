/*
 * A two-view click callback that calls showMoreFragment on the host activity if it is a
 * BaseActivity; otherwise it does nothing, and both views are ignored.
 */
package com.application.services.partner.offer.ui.home

import android.view.View
import com.application.services.partner.ui.activities.BaseActivity

class OffersHomeBaseActivityClickListener(private val fragment: OffersHomeFragment): (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        (fragment.activity as? BaseActivity)?.showMoreFragment()
    }
}
