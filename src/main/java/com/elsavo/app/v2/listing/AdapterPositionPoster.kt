/*
 * Receives an integer and posts an ActionRunnable, built from that integer, the value 1 and the
 * fragment's binding, onto the anchor view's message queue.
 */
package com.elsavo.app.v2.listing

import com.application.services.uikit.utils.recyclerview.adapter.list.ActionRunnable
import com.elsavo.app.databinding.HomeFeedBinding

class AdapterPositionPoster(private val fragment: HPListingFragment) : (Int) -> Unit {

    override fun invoke(intValue: Int) {
        val binding: HomeFeedBinding = fragment.binding
        val runnable = ActionRunnable(
            intValue,
            1,
            binding
        )
        binding.anchorView.post(runnable)
    }
}
