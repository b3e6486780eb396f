/*
 * Handles a navigation tap for two screens, chosen by kind: 0 for EmailSignupFragment and any
 * other value for LinkAccountsFragment.
 */
package com.application.services.partner.login.ui.fragment

import android.view.View
import com.application.services.partner.ui.fragments.BaseFragment

class NavigationClickListener(
    private val fragment: BaseFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Flag 0 pops entries above the one named PhoneLoginFragment but keeps that entry. A
            // kind that does not match the fragment's real type throws ClassCastException.
            0 -> {
                (fragment as EmailSignupFragment).parentFragmentManager.popBackStack(
                    "PhoneLoginFragment",
                    0,
                )
            }
            else -> {
                (fragment as LinkAccountsFragment).activity?.onBackPressed()
            }
        }
    }
}
