/*
 * Reacts to one of two fragment streams, chosen by type. ON_DISMISS_LISTENER closes the fragment
 * whatever the value is. Any other type casts the value to a redirection request and hands it to
 * RedirectionController.
 */
package com.elsavo.app.v2.productrequest

import androidx.lifecycle.Observer
import com.elsavo.app.v2.notification.utilities.RedirectionController

class SimilarProductsNavigationObserver(
    private val fragment: HPSimilarProductsFragment,
    private val type: Int
) : Observer<Any?> {

    companion object {
        const val ON_DISMISS_LISTENER = 0
        const val ON_ERROR = 1
    }

    override fun onChanged(value: Any?) {

        when (type) {
            ON_DISMISS_LISTENER -> {
                fragment.dismiss()
            }
            else -> {
                // This branch expects a RedirectionRequest, and the cast throws on null or any
                // other value.
                val redirectionData = value as RedirectionController.RedirectionRequest
                // The request is dropped, not queued, while the activity isn't active.
                if (fragment.isActivityActive()) {
                    RedirectionController.handleFragmentAction(
                        fragment,
                        redirectionData
                    )
                }
            }
        }
    }

}
