/*
 * Immutable state for the main growth centre screen: list items, loading flag, title, one-shot
 * error and scroll values, and an optional tab list.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * tabs defaults to null rather than empty, so readers must handle a missing tab list.
 */
data class GrowthCentreState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val scrollToPosition: OneShotValue<Int>? = null,
    val tabs: List<GenericTabData>? = null
)
