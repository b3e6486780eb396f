/*
 * Handles a back click for one of three screens, using type to pick how to cast the held fragment:
 * 0 and any value other than 1 call the activity's onBackPressed, and 1 pops the support fragment
 * manager's back stack.
 */
package com.application.services.partner.support.screens.escalation

import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.support.ui.fragments.LocationSelectFragment
import com.application.services.partner.support.ui.fragments.UpdateOutletNameLocationFragment

// type picks the back action of the screen that owns the click
class EscalationClickHandler(private val fragment: Fragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // type must match the fragment's real class: 0 for SupportEscalationFragment, 1 for
        // LocationSelectFragment, anything else for UpdateOutletNameLocationFragment; a mismatch
        // throws ClassCastException on click.
        when(type) {
            0 -> (fragment as SupportEscalationFragment).activity?.onBackPressed()
            1 -> (fragment as LocationSelectFragment).activity?.supportFragmentManager?.popBackStack()
            else -> (fragment as UpdateOutletNameLocationFragment).activity?.onBackPressed()
        }
    }
}
