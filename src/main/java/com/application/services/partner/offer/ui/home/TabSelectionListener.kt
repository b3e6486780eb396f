/*
 * Sets the two offers home tab labels and handles a fragment result. On a result it switches the
 * pager to tab 0 and passes the bundle on to the child fragments.
 */
package com.application.services.partner.offer.ui.home

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.tabs.TabLayoutMediator
import com.application.services.partner.zmfeaturepromos.R
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val fragment: OffersHomeFragment) : TabLayoutMediator.TabConfigurationStrategy, FragmentResultListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if (position == 0) {
            fragment.getString(R.string.create_offers)
        } else {
            fragment.getString(R.string.track_offers)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The switch is posted to the pager's message queue, so it runs later. If binding or
        // viewPager is null, no switch happens, but the result is still forwarded.
        fragment.binding?.viewPager?.post {
            fragment.switchTab(0)
        }
        // The bundle is re-sent unchanged under a fixed key, and requestKey is ignored.
        fragment.childFragmentManager.setFragmentResult(
            "action_track_offer_filter",
            result
        )
    }
}
