/*
 * Shows the full-screen overlay in place of the filter list when overlay data arrives. It hides
 * the bottom sheet's recycler. If a show-more page is found by its tag, it hides that page's list
 * and pops it off the child back stack. Last, it fills the overlay with the data and paints it
 * with the theme's primary background colour.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2

class NitroOverlayHandler(
    private val fragment: V2FiltersBottomSheetFragment,
) : (NitroOverlayData) -> Unit {
    override fun invoke(data: NitroOverlayData) {
        fragment.apply {
            setRecyclerVisible(false)

            // hide the recycler of ShowMoreV2FiltersFragment and pop it
            childFragmentManager.findFragmentByTag(ShowMoreV2FiltersFragment.TAG)?.let {
                if (it is ShowMoreV2FiltersFragment) {
                    // Both branches of this condition set a visibility, and the one reached is
                    // INVISIBLE, so the list is hidden before the pop removes the page.
                    it.recyclerView?.visibility = if (false) View.VISIBLE else View.INVISIBLE
                    childFragmentManager.popBackStack()
                }
            }
            overlay?.setItem(data)
            overlay?.setBackgroundColor(ViewUtils2.getColorFromToken(requireContext(), ColorToken.COLOR_BACKGROUND_PRIMARY))
        }
    }
}
