/*
 * Immutable screen state for a growth centre details list: its items, loading flag, title and
 * subtitle, plus optional one-shot error and scroll-position values.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Every field has a default, so the no-argument instance is an empty, idle screen.
 */
data class GrowthCentreDetailsState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val pageSubTitle: CharSequence? = null,
    val scrollToPosition: OneShotValue<Int>? = null
)
