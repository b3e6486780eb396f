/*
 * For each position it receives, queues an ActionRunnable with action 2, targeting the fragment,
 * on the secondary list.
 */
package com.elsavo.app.v2.listing

import com.application.services.uikit.utils.recyclerview.adapter.list.ActionRunnable

class ListingPositionHandler(private val fragment: HPListingFragment) : (Int) -> Unit {

    override fun invoke(it: Int) {
        // post runs the runnable later on the view's UI thread, not during this call.
        fragment.binding.secondaryList.post(
            ActionRunnable(
                position = it,
                action = 2,
                target = fragment
            )
        )
    }
}
