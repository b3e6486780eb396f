package com.application.services.partner.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The error popup's primary action on the cuisine screen: leaves the screen when the fragment is
 * still added to [activity].
 */
class PrimaryButtonClick(
    private val activity: FragmentActivity?,
    private val fragment: Fragment
) : () -> Unit {

    override fun invoke() {
        if (fragment.isAdded) {
            activity?.onBackPressed()
        }
    }
}
