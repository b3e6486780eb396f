/*
 * Handles each change in the inventory search box. When the network is up, it switches the view
 * model to the all-items tab, clears the adapter list and passes the text and order type to the
 * view model. Otherwise it replaces any visible no-internet toast. Non-blank text is tracked as an
 * analytics event in both cases.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.widget.Toast
import androidx.appcompat.widget.SearchView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.utils.isNetworkAvailable

internal class SearchQueryListener(private val fragment: InventoryViewFragment,
                                   private val searchView: SearchView)
: SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {
        val isNetworkAvailable = isNetworkAvailable()
        if (isNetworkAvailable) {
            // Search always runs on the all-items tab, and the spinner state is saved only when
            // the tab actually changes.
            if (fragment.viewModel.selectedTabId != "tab_all_items") {
                fragment.viewModel.selectedTabId = "tab_all_items"
                fragment.persistTabSpinnerState()
            }
            // Emptying the list first keeps rows from the previous query or tab off screen until
            // new results arrive.
            fragment.adapter?.submitList(ArrayList())
            fragment.viewModel.onSearchTextChanged(newText ?: "", fragment.menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY")
        }
        else {
            // Cancelling the earlier toast stops repeated offline keystrokes from stacking
            // messages, and with no context the toast reference is cleared.
            fragment.toast?.cancel()
            val context = searchView.context
            fragment.toast = if (context != null) Toast.makeText(
                context,
                AppContextHolder.mContext.resources.getString(
                    R.string.no_internet
                ), Toast.LENGTH_SHORT
            ).apply { show() } else null
        }
        if (!newText.isNullOrBlank()) {
            AnalyticsEvent(
                "inventory_search_type",
                fragment.viewModel.analyticsSource,
                PartnerSettings.resId,
                newText
            ).track()
        }
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit to SearchView's default handling, since searching already
        // happens on every text change.
        return false
    }
}
