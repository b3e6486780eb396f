/*
 * Scrolls the fragment's primary list to a given position after posting the scroll onto the anchor
 * view's message queue.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.databinding.HomeFeedBinding

class ListIndexPoster(private val fragment: HPListingFragment) : (Int) -> Unit {

    override fun invoke(intValue: Int) {
        val binding: HomeFeedBinding = fragment.binding
        val runnable = Runnable { binding.primaryList.scrollToPosition(intValue) }
        binding.anchorView.post(runnable)
    }
}
