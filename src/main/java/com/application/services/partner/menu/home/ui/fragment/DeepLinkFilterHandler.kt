/*
 * Applies deep-link query parameters to the restaurant menu screen. A "filter" value is either
 * applied through the view model's filter listener or stored as the active filter for later use. A
 * "navigate_to_menu_score" value of 1 opens the menu score details. The two parameters are handled
 * independently, so one link can do both.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.net.Uri
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel2
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.snippet.FilterRVData

class DeepLinkFilterHandler(private val uri: Uri, private val fragment: RestaurantMenuFragment) {

    suspend fun run() {
        // Apply the filter from the deep link, or store it as the active filter if it cannot be applied
        uri.getQueryParameter("filter")?.takeIf { it.isNotBlank() }?.let { targetFilter ->
            val dataCurator = fragment.menuViewModel?.dataCurator
            // Only options whose value equals the query string exactly can match.
            val availableOptions = dataCurator?.fetchFilterList(false, true)
            val matchedFilter = availableOptions?.firstOrNull { it.value == targetFilter }
            val filterListener = fragment.menuViewModel?.filterListener

            // Both a match and a listener are needed; otherwise the raw value is stored as the
            // active filter, with zero item count and priority.
            if (matchedFilter != null && filterListener != null) {
                filterListener.onFilterChanged(
                    matchedFilter,
                    true
                )
            } else {
                fragment.menuViewModel?.activeFilter =
                    FilterRVData(value = targetFilter, selected = true, itemCount = 0, openPriority = 0)
            }
        }

        // Open the menu score details when requested and available
        uri.getQueryParameter("navigate_to_menu_score")?.takeIf { it.isNotBlank() }?.let { openStatus ->

            if (openStatus.toIntOrNull() == 1) {

                // The stored flag defaults to false, so when it has never been stored the details
                // stay closed.
                val isMenuScoreEnabled = AppPreferences2.getBoolean(
                    "is_menu_score_v2_enabled",
                    false
                )
                // For example, "1" opens the details only when both flags are true, while "true"
                // parses to null and does nothing.
                if (isMenuScoreEnabled && AppPreferences2.isMenuScoreCalculated) {
                    fragment.openMenuScoreDetails(null)
                }
            }
        }
    }
}
