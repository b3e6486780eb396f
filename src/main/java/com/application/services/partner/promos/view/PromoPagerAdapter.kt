/*
 * Feeds a two-page ViewPager2 with promo fragments and records each created fragment by page
 * position in fragmentCache.
 */
package com.application.services.partner.promos.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class PromoPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    /**
     * Holds one entry per position. If the adapter creates a fragment for a position again, the
     * new one replaces the old.
     */
    val fragmentCache = mutableMapOf<Int, PromoBaseFragment>()

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives PromoTypeFragment and position 1 gives PromoListFragment. Both must be
        // PromoBaseFragment types to be stored in the cache.
        val fragment = if (position == 0) PromoTypeFragment() else PromoListFragment()
        fragmentCache[position] = fragment
        return fragment
    }
}
