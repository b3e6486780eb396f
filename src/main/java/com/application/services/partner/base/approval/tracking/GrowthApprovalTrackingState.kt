package com.application.services.partner.base.approval.tracking

import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The tracking screen's state: the rendered tracking rows, the filter chips above them, the
 * loading flag, a one-time error message and the page title from the last response.
 */
data class GrowthApprovalTrackingState(
    val uiList: List<ListItem> = emptyList(),
    val filterList: List<ListItem>? = null,
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String?>? = null,
    val pageTitle: String? = null
)
