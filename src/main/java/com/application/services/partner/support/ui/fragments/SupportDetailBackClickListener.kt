/*
 * Treats a tap on the detail screen's back control as a back press on the hosting activity, and
 * does nothing when the fragment is detached.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class SupportDetailBackClickListener(
    private val fragment: SupportOptionDetailFragment,
) : (View, View) -> Unit {
    override fun invoke(
        view: View,
        clickedView: View,
    ) {
        val optionFragment = fragment
        val activityFragment = optionFragment.activity
        activityFragment?.onBackPressed()
    }
}
