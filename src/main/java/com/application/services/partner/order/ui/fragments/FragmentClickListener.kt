/*
 * Shared click listener whose kind picks the fragment type that the target is cast to and how it
 * leaves the screen: by back press, by back-stack pop or by dismissal.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.order.ui.fragments.customerdelight.DelightSelectionFragment
import com.application.services.partner.order.ui.fragments.customerissues.NeedHelpBottomSheet
import com.application.services.partner.order.ui.fragments.timeout.TimeoutFragment

class FragmentClickListener(private val target: Fragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // A target that does not match its kind's cast throws ClassCastException. Kind values
        // other than 0, 1 and 2, such as 3 or -1, all take the TimeoutFragment branch.
        when (kind) {
            0 -> {
                val fragment = target as PosPlaceHolderOrderFragment
                fragment.activity?.onBackPressed()
            }

            1 -> {
                val fragment = target as DelightSelectionFragment
                // Pops only when the parent manager holds at least two fragments. With one
                // fragment, the click does nothing.
                if (fragment.parentFragmentManager.fragments.size > 1) fragment.parentFragmentManager.popBackStack()
            }

            2 -> {
                val fragment = target as NeedHelpBottomSheet
                fragment.dismissAllowingStateLoss()
            }

            else -> {
                val fragment = target as TimeoutFragment
                fragment.activity?.onBackPressed()
            }
        }
    }
}
