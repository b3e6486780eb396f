/*
 * Bottom sheets are shown in the add-ons screen's child fragment manager under the tag
 * MenuAddOnsOOSDetailsFragment. Other fragments go to the host BaseActivity's showFragment, and
 * are dropped when the activity is null or not a BaseActivity.
 */
package com.application.services.partner.menu.addons

import androidx.fragment.app.Fragment
import com.application.services.partner.ui.activities.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShowSheetOrDialogAction(private val fragment: MenuAddOnsOOSDetailsFragment) : (Fragment) -> Unit {

    override fun invoke(targetFragment: Fragment) {
        if (targetFragment is BottomSheetDialogFragment) {
            targetFragment.show(fragment.childFragmentManager, "MenuAddOnsOOSDetailsFragment")
        } else {
            (fragment.activity as? BaseActivity)?.showFragment(targetFragment)
        }
    }
}
