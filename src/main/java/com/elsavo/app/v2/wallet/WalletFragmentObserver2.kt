/*
 * Routes four kinds of fragment updates by selector. Selector 0 toggles the back button from the
 * toolbar info, and selector 1 shows or hides the empty text. Selector 2 scrolls the list to the
 * top and resets the scroll listener, and any other selector forwards a redirection request.
 */
package com.elsavo.app.v2.wallet

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.notification.utilities.RedirectionController

class WalletFragmentObserver2(private val fragment: HPWalletFragment, private val selector: Int) : Observer<Any?> {
    // Routes each change to the handler chosen by selector
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> {
                val toolbar = value as WalletInteractor.ToolbarInfo
                fragment.binding.backImage.visibility = ViewUtils2.toVisibility(toolbar.showBackButton)
            }

            // A true value shows the empty text and a false value removes it from layout.
            1 -> fragment.binding.emptyText.visibility = if ((value as Boolean).not()) View.GONE else View.VISIBLE

            2 -> {
                // The list returns to the first item together with the listener reset, so both
                // start over at the same position.
                fragment.binding.recyclerView.scrollToPosition(0)
                val scrollListener = fragment.scrollListener
                scrollListener.reset()
            }

            else -> {
                val request = value as RedirectionController.RedirectionRequest
                // The request is handled only while the activity is active and is dropped
                // otherwise.
                if (fragment.isActivityActive()) RedirectionController.handleFragmentAction(fragment, request)
            }
        }
    }
}
