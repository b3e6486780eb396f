/*
 * Immutable state for the GovCm details screen: list items, loading flag, optional one-shot error,
 * title and subtitle. Unlike GrowthCentreDetailsState, it has no scroll target.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class GrowthCentreGovCmDetailsScreenState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val pageSubTitle: CharSequence? = null,
)
