/*
 * Click-style callback that ignores both views and asks the host BaseActivity to show its more
 * fragment, doing nothing if the fragment is detached or hosted elsewhere.
 */
package com.application.services.partner.promos.view

import android.view.View
import com.application.services.partner.ui.activities.BaseActivity

class ActivityBackHandler(private val fragment: PromoHomeFragment) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        (fragment.activity as? BaseActivity)?.showMoreFragment()
    }
}
