/*
 * Serves three LiveData streams through one observer class chosen by mode. Mode 0 hands an item
 * list to the list container, mode 1 performs a redirection request, and any other mode schedules
 * a delayed task for a launch id.
 */
package com.elsavo.app.v2.productdetails

import androidx.lifecycle.Observer
import com.application.services.partner.ui.fragments.DispatchRunnable
import com.google.firebase.messaging.NoOpRunnable
import com.elsavo.app.v2.notification.utilities.RedirectionController

class FragmentLiveDataObserver(val fragment: HPProductDetailsFragment, val mode: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                val b = fragment
                val itemsLs = t as List<*>

                // Posting queues the work on the container's UI message queue, so it runs after
                // the current frame's pending work rather than inline.
                b.binding.listContainer.post(DispatchRunnable(24, b, itemsLs))
            }
            1 -> {
                val b = fragment
                val action = t as RedirectionController.RedirectionRequest

                // Redirection requests that arrive while the activity is inactive are dropped, not
                // queued.
                if (b.isActivityActive()) {
                    RedirectionController.handleFragmentAction(b, action)
                }
            }
            else -> {
                val b = fragment
                val launchId = t as Int?

                if (launchId != null) {
                    b.binding.contentContainer.postDelayed(NoOpRunnable(8, b, launchId), 500L)
                }
            }
        }
    }
}
