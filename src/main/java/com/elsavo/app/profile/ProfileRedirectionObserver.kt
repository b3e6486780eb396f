/*
 * Observer whose id picks its branch. With id 0, each value is handed to RedirectionController as
 * a redirection request, with the activity as host. With any other id, the value is taken as an
 * outlet id and opens HPEditOutletFragment, which receives the id in its arguments under
 * "outlet_id".
 */
package com.elsavo.app.profile

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.elsavo.app.v2.notification.utilities.RedirectionController

class ProfileRedirectionObserver(
    private val id: Int,
    private val activity: HPProfileActivity
) : Observer<Any?> by Observer<Any?>({

    when (id) {

        0 -> {

            // This is a non-null cast, so a null value fails here instead of being skipped.
            val redirectionData = it as RedirectionController.RedirectionRequest

            RedirectionController.handleRedirection(
                activity,
                redirectionData
            )
        }
        else -> {

            // A null id opens nothing; for example, 42 opens the edit screen with outlet_id set to
            // 42.
            val outletId = it as Int?

            if (outletId != null) {

                activity.supportFragmentManager.commit(
                    false
                ) {
                    add(
                        activity.binding.fragmentContainer.id,
                        HPEditOutletFragment().apply {
                            arguments = Bundle().apply {
                                putInt("outlet_id", outletId)
                            }
                        },
                        null
                    )
                    addToBackStack("HPEditOutletFragment")
                }
            }
        }
    }
})
