/*
 * Supplies a ViewPager2 with one LeadListFragment per page. Each page gets its own get params
 * string and tab id, chosen by position, plus the deep link bundle that all pages share. These
 * values go into the fragment's arguments under the GrowthCentreConstants keys.
 */
package com.application.services.partner.epicentre.viewpager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.epicentre.ui.fragments.LeadListFragment
import com.application.services.partner.epicentre.utils.GrowthCentreConstants.Companion.BUNDLE_DEEPLINK_PARAMS
import com.application.services.partner.epicentre.utils.GrowthCentreConstants.Companion.BUNDLE_GET_PARAMS
import com.application.services.partner.epicentre.utils.GrowthCentreConstants.Companion.TAB_ID
import com.application.services.partner.utils.getOrDefaultNonNull

class LeadListPagerAdapter(
    fragment: Fragment,
    private val itemCount: Int?,
    private val deeplinkParams: Bundle? = null,
    private val getParamsMap: Map<Int, String>,
    private val tabIds: List<String?>?
) :
    FragmentStateAdapter(fragment) {
    private val fragments = mutableMapOf<Int, Fragment>()

    /**
     * A null count yields one page, while an explicit 0 leaves the pager empty.
     */
    override fun getItemCount() = itemCount ?: 1

    override fun createFragment(position: Int): Fragment {

        val bundle = Bundle()
        // Positions without a map entry receive "", e.g. map {0: "p"} gives page 1 an empty
        // string.
        bundle.putString(BUNDLE_GET_PARAMS, getParamsMap.getOrDefaultNonNull(position, ""))
        // All pages share the same deep link Bundle, which may be null.
        bundle.putBundle(BUNDLE_DEEPLINK_PARAMS, deeplinkParams)
        // A null list, a null entry or a position past the end yield "", e.g. three ids and
        // position 3.
        val tabId = tabIds?.getOrNull(position) ?: ""
        bundle.putString(TAB_ID, tabId)
        val fragment = LeadListFragment().apply {
            arguments = bundle
        }
        fragments[position] = fragment
        return fragment
    }
}
