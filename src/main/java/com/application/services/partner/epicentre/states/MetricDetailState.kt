/*
 * Immutable state for a metric detail screen: list items, a loading flag, a one-shot error
 * message, an optional page title and data for the no-content view.
 */
package com.application.services.partner.epicentre.states

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MetricDetailState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val ncvData: NoContentViewStateData? = null
)
