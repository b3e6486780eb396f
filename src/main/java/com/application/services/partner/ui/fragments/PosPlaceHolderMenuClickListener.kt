/*
 * Opens the More screen on a placeholder menu click, but only when the host activity is a
 * BaseActivity.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.ui.activities.BaseActivity

class PosPlaceHolderMenuClickListener(private val fragment: PosPlaceHolderMenuFragment) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        (fragment.activity as? BaseActivity)?.showMoreFragment()
    }
}
