package com.application.services.partner.screens.contactdetails

import android.view.View
import com.application.services.partner.ui.customviews.ncv.NoContentView

/**
 * Updates the no-content view for the given state and hides it when there is no state.
 * States 3 and 5 are shown without a retry action.
 */
class NoContentStateHandler(private val fragment: ImportantContactsFragment) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        when (state) {
            // A null state hides the view; other branches update content without changing
            // visibility.
            null -> {
                (fragment.binding?.firstChild as NoContentView?)?.visibility = View.GONE
            }
            // For states 3 and 5 no retry handler is passed, so these states offer no retry; every
            // other non-null state gets one.
            3, 5 -> {
                (fragment.binding?.firstChild as NoContentView?)
                    ?.updateContent(
                        state = state
                    )
            }
            else -> {
                (fragment.binding?.firstChild as NoContentView?)
                    ?.updateContent(
                        state = state,
                        retryActionHandler = RetryActionHandler(fragment)
                    )
            }
        }
    }
}
