package com.elsavo.app.v2.listing

import androidx.lifecycle.Observer
import com.elsavo.app.v2.notification.utilities.RedirectionController

/**
 * Kind 0 runs the primary action and kind 1 the secondary action (a redirection request) on the
 * listing; any other kind scrolls the category row to the emitted position.
 */
class ListingEventObserver(
    private val fragment: HPListingFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0, 1 -> {
                val request = value as RedirectionController.RedirectionRequest? ?: return
                RedirectionController.redirect(fragment, request)
            }
            else -> {
                val position = value as Int? ?: return
                fragment.binding.gridList.smoothScrollToPosition(position)
            }
        }
    }
}
