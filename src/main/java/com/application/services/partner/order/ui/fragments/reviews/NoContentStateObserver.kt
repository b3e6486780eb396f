/*
 * Maps a nullable no-content state code onto the no-content view and the message progress bar.
 * Code 5 shows only the progress bar. Any other code is passed to the view with a retry callback.
 * Null clears the view. In both of those cases the bar is hidden.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View

class NoContentStateObserver(val fragment: ReviewDetailFragment) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        when (state) {
            // state 5 only shows the progress bar
            5 -> {
                fragment.binding?.messageProgressBar?.visibility = View.VISIBLE
            }

            else -> {
                state?.let {
                    fragment.binding?.ncv?.let { it1 ->
                        it1.updateContent(
                            it,
                            retryCallback = EmptyStateObserver(fragment)
                        )
                    }
                    fragment.binding?.messageProgressBar?.visibility = View.GONE
                } ?: run {
                    fragment.binding?.ncv?.let { it1 -> it1.updateContent(null) }
                    fragment.binding?.messageProgressBar?.visibility = View.GONE
                }
            }
        }
    }
}
