/*
 * Gives the approval home pager its tab titles from the host fragment's string resources, and
 * relays fragment results that arrive from the host's parent into the host's child fragment
 * manager.
 */
package com.application.services.partner.base.approval.home

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.tabs.TabLayoutMediator
import com.application.services.partner.zmfeaturepromos.R
import com.google.android.material.tabs.TabLayout

class ApprovalHomeCallbacks(private val host: GrowthApprovalHomeFragment): FragmentResultListener, TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if(position == GrowthApprovalHomeFragment.GrowthApprovalPagerAdapter.OFFER_TAB_INDEX) {host.getString(R.string.offers)} else {
            host.getString(R.string.ads)
}
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The result is re-sent under the same key and unchanged, so children listening for that
        // key receive it.
        host.childFragmentManager.setFragmentResult(requestKey, result)
    }
}
