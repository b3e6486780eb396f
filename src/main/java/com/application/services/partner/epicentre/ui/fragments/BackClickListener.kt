/*
 * Forwards a click to the host activity's back press; type 0 requires a GrowthCentreGovCmFragment,
 * any other type a LeadListDriveResponseUserInputFragment, or the cast throws.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.view.View
import com.application.services.partner.ui.fragments.BaseFragment

class BackClickListener(private val fragment: BaseFragment, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (type == 0) {
            (fragment as GrowthCentreGovCmFragment).activity?.onBackPressed()
        } else {
            (fragment as LeadListDriveResponseUserInputFragment).activity?.onBackPressed()
        }
    }

}
