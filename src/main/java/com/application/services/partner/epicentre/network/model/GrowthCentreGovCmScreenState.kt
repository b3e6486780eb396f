/*
 * Immutable state for the GovCm screen, holding the main list items and a separate filterList,
 * together with a loading flag, title and one-shot error.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Both lists default to empty rather than null.
 */
data class GrowthCentreGovCmScreenState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val filterList: List<ListItem> = emptyList(),
)
