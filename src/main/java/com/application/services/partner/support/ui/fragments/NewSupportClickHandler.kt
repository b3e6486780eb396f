/*
 * Handles a click by calling BaseActivity.showMoreFragment on the host activity. Nothing happens
 * if the fragment is detached or hosted by another activity type.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.ui.activities.BaseActivity

class NewSupportClickHandler(private val fragment: NewSupportFragment) : (View, View) -> Unit {
    override fun invoke(view: View, clicked: View) {
        val activity = fragment.activity
        if (activity is BaseActivity) {
            BaseActivity.showMoreFragment(activity)
        }
    }
}
