/*
 * Pushes a no-content state, with an optional retry, into the ncvZSupport view of one of two
 * fragment types chosen by mode. It does so only while that fragment is at least RESUMED, so a
 * paused or stopped fragment ignores the update.
 */
package com.application.services.partner.support.ui.fragments

import androidx.lifecycle.Lifecycle
import com.application.services.partner.ui.fragments.BaseFragment

class NoContentViewUpdater(
    val fragment: BaseFragment,
    val messageRes: Int?,
    /** Called with the no-content view type on retry; null shows no retry. */
    val retryAction: ((Int) -> Any?)?,
    val mode: Int
) : Runnable {
    override fun run() {
        // Mode 0 targets NewSupportFragment; any other mode targets SalesforceTicketsListFragment
        when (mode) {
            0 -> {
                // mode must match the fragment's real class, because this unchecked cast throws
                // ClassCastException otherwise.
                if ((fragment as NewSupportFragment).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                    // The retry action is wrapped in a Unit-returning lambda, which discards its
                    // result. A null retryAction passes null, so no retry is offered.
                    fragment.binding!!.ncvZSupport.updateContent(
                        viewType = messageRes,
                        pListener = retryAction?.let { action -> { type: Int -> action(type); Unit } }
                    )
            }

            else -> {
                if ((fragment as SalesforceTicketsListFragment).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                    fragment.binding!!.ncvZSupport.updateContent(
                        viewType = messageRes,
                        pListener = retryAction?.let { action -> { type: Int -> action(type); Unit } }
                    )
            }
        }
    }
}
