package com.application.services.partner.support.ui.fragments

import androidx.fragment.app.Fragment
import com.application.services.partner.ui.activities.BaseActivity

/**
 * Navigation callback in OutletInfoFragment.
 * Opens the given fragment if the parent activity is a BaseActivity.
 */
internal class OutletInfoNavigationAction (
    private val infoFragment: OutletInfoFragment,
) : Function1<Fragment?, Unit> {
    /**
     * Skipped if the host is not a BaseActivity. Otherwise a null fragment throws at the !!
     * assertion.
     */
    override fun invoke(it: Fragment?) {
        (infoFragment.activity as? BaseActivity)?.showFragment(it!!)
    }
}
