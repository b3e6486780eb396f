/*
 * Immutable state of the order list screen: the rows to render, a loading flag, an error message
 * to show once, and optional no-content data.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class OrderListUIState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val ncv: NoContentViewStateData? = null
)
