/*
 * Supplies a ViewPager2 with one GrowthCentreGovCmFragment per page. Each page gets its own get
 * params string and tab id, chosen by position, plus the deep link bundle that all pages share.
 * These values go into the fragment's arguments under the GrowthCentreConstants keys.
 */
package com.application.services.partner.epicentre.viewpager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmFragment
import com.application.services.partner.epicentre.utils.GrowthCentreConstants.Companion.BUNDLE_DEEPLINK_PARAMS
import com.application.services.partner.epicentre.utils.GrowthCentreConstants.Companion.BUNDLE_GET_PARAMS
import com.application.services.partner.epicentre.utils.GrowthCentreConstants.Companion.TAB_ID
import com.application.services.partner.utils.getOrDefaultNonNull

class GrowthCentreGovCmPagerAdapter(
    fragment: Fragment,
    private val itemCount: Int?,
    private val deeplinkParams: Bundle? = null,
    private val getParamsMap : Map<Int, String>,
    private val tabIds: List<String?>?
) :
    FragmentStateAdapter(fragment) {
    private val fragments = mutableMapOf<Int, Fragment>()

    /**
     * A null count gives a single page, while an explicit 0 leaves the pager empty.
     */
    override fun getItemCount() = itemCount ?: 1

    override fun createFragment(position: Int): Fragment {

        val bundle = Bundle()
        // A position missing from the map gets an empty string, e.g. map {0: "x"} gives page 1 "".
        bundle.putString(BUNDLE_GET_PARAMS, getParamsMap.getOrDefaultNonNull(position, ""))
        // The same deep link Bundle, possibly null, is put into every page's arguments.
        bundle.putBundle(BUNDLE_DEEPLINK_PARAMS, deeplinkParams)
        // A null list, a null entry or an index past the end all yield "", e.g. one id and
        // position 1.
        val tabId = tabIds?.getOrNull(position) ?: ""
        bundle.putString(TAB_ID, tabId)
        val fragment = GrowthCentreGovCmFragment().apply {
            arguments = bundle
        }
        fragments[position] = fragment
        return fragment
    }
}
