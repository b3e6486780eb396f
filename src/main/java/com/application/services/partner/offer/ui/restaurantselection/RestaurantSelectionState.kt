/*
 * Holds the whole selection screen state as one immutable value that the fragment collects;
 * onConfirmTap reads selectedRes from its current value.
 */
package com.application.services.partner.offer.ui.restaurantselection

import android.os.Bundle
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * selectedRes defaults to a LinkedHashSet, which keeps insertion order, and that order becomes the
 * order of the list passed on confirm.
 */
data class RestaurantSelectionState(
        val uiList: List<ListItem> = listOf(),
        val isLoading: Boolean = false,
        val errorMessage: OneShotValue<String>? = null,
        val result: OneShotValue<Bundle>? = null,
        // RestaurantSelectionResModel holds data received via API
        val selectedRes: Set<RestaurantSelectionResModel> = LinkedHashSet(),
        val fullResCount: Int = 0,
        val actionButtonText: String? = null,
        val pageTitle: String? = null
)
