/*
 * Supplies a ViewPager2 with one GrowthCentreGovCmDetailsFragment per page. Each page gets its own
 * get params string and tab id, looked up by position, plus the deep link bundle that all pages
 * share. These values go into the fragment's arguments under the GrowthCentreConstants keys.
 */
package com.application.services.partner.epicentre.viewpager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmDetailsFragment
import com.application.services.partner.epicentre.utils.GrowthCentreConstants.Companion.BUNDLE_DEEPLINK_PARAMS
import com.application.services.partner.epicentre.utils.GrowthCentreConstants.Companion.BUNDLE_GET_PARAMS
import com.application.services.partner.epicentre.utils.GrowthCentreConstants.Companion.TAB_ID
import com.application.services.partner.utils.getOrDefaultNonNull

class GrowthCentreGovCmDetailsPagerAdapter(
    fragment: Fragment,
    private val itemCount: Int?,
    private val deeplinkParams: Bundle? = null,
    private val getParamsMap : Map<Int, String>,
    private val tabIds: List<String?>?
) :
    FragmentStateAdapter(fragment) {
    private val fragments = mutableMapOf<Int, Fragment>()

    /**
     * A null count gives one page, while an explicit 0 gives an empty pager.
     */
    override fun getItemCount() = itemCount ?: 1

    override fun createFragment(position: Int): Fragment {

        val bundle = Bundle()
        // A position with no map entry gets the empty-string default, e.g. with map {0: "a"}, page
        // 1 gets "".
        bundle.putString(BUNDLE_GET_PARAMS, getParamsMap.getOrDefaultNonNull(position, ""))
        // Every page receives the same deep link Bundle instance, which may be null.
        bundle.putBundle(BUNDLE_DEEPLINK_PARAMS, deeplinkParams)
        // A null list, a null entry or a position past the end all give "", e.g. two ids and
        // position 2.
        val tabId = tabIds?.getOrNull(position) ?: ""
        bundle.putString(TAB_ID, tabId)
        val fragment = GrowthCentreGovCmDetailsFragment().apply {
            arguments = bundle
        }
        fragments[position] = fragment
        return fragment
    }
}
