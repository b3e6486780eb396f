/*
 * On every scroll event, switches the header between a raised and a flat look based on the
 * tertiary list's offset, not the list that sent the event. Past 8dp, the app bar gets a solid
 * background and 4dp elevation, the loading state is set to true and the carousel is told the list
 * scrolled. Otherwise the header reverts and the carousel hears the list is at the top.
 */
package com.elsavo.app.v2.listing

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.databinding.HomeFeedBinding
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt

class HeaderScrollListener(private val binding: HomeFeedBinding, private val fragment: HPListingFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val scrollOffset = binding.tertiaryList.computeVerticalScrollOffset()
        val threshold = dpFloatToPxInt(8f)

        // The comparison is strict, so an offset exactly at the threshold still counts as at the
        // top.
        if (scrollOffset > threshold) {
            // If scrolled more than 8dp
            binding.appBarLayout.background = ContextCompat.getDrawable(fragment.requireContext(),R.color.bg_color_type2)
            binding.appBarLayout.elevation = dpFloatToPx(4f)
            fragment.viewModel.setLoadingState(true)
            fragment.binding.carouselWidget.onListScrolled()
        } else {
            // Default background when scrolled less than 8dp
            binding.appBarLayout.background = ContextCompat.getDrawable(fragment.requireContext(),R.color.hp_color_type8)
            binding.appBarLayout.elevation = dpFloatToPx(0f)
            fragment.viewModel.setLoadingState(false)
            fragment.binding.carouselWidget.onListAtTop()
        }
    }


}
