/*
 * Supplies a ViewPager2 whose first page is a LeadListDetailsFragment and whose later pages are
 * LeaderboardRankingFragment instances. Page 0 gets a new arguments bundle holding its get params,
 * the shared deep link bundle and its tab id. Every other page is built through newInstance with
 * the deep link bundle and its get params, marked as not opened from a tab. The page count falls
 * back to 1 when itemCount is null, so a null count shows only the lead list page.
 */
package com.application.services.partner.epicentre.viewpager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.epicentre.ui.fragments.LeadListDetailsFragment
import com.application.services.partner.epicentre.ui.fragments.LeaderboardRankingFragment
import com.application.services.partner.epicentre.utils.GrowthCentreConstants.Companion.BUNDLE_DEEPLINK_PARAMS
import com.application.services.partner.epicentre.utils.GrowthCentreConstants.Companion.BUNDLE_GET_PARAMS
import com.application.services.partner.epicentre.utils.GrowthCentreConstants.Companion.TAB_ID
import com.application.services.partner.utils.getOrDefaultNonNull

class LeadListDetailsPagerAdapter(
    fragment: Fragment, 
    private val itemCount: Int?,
    private val deeplinkParams: Bundle? = null,
    private val getParamsMap : Map<Int, String>,
    private val tabIds: List<String?>?
) :
    FragmentStateAdapter(fragment) {
    private val fragments = mutableMapOf<Int, Fragment>()

    /**
     * A null count gives one page, so only the LeadListDetailsFragment at position 0 is shown.
     */
    override fun getItemCount() =itemCount ?: 1

    override fun createFragment(position: Int): Fragment {

        // The fragment type depends only on position: 0 gives the lead list details page, and any
        // other index gives a leaderboard page.
        val fragment = if (position == 0) {
            val bundle = Bundle()
            bundle.putString(BUNDLE_GET_PARAMS, getParamsMap.getOrDefaultNonNull(position, ""))
            bundle.putBundle(BUNDLE_DEEPLINK_PARAMS, deeplinkParams)
            // A null list, a null entry or a short list gives page 0 an empty tab id.
            val tabId = tabIds?.getOrNull(position) ?: ""
            bundle.putString(TAB_ID, tabId)
            LeadListDetailsFragment().apply {
                this.arguments = bundle
            }
        } else {
            // Tab ids are not passed on to leaderboard pages; only the deep link bundle and this
            // page's get params are.
            val getParams = getParamsMap.getOrDefaultNonNull(position, "")
            LeaderboardRankingFragment.newInstance(
                deeplinkParams, getParams ?: "", isFromTab = false
            )
        }

        fragments[position] = fragment
        return fragment
    }
}
