/*
 * Immutable screen state for the pending approvals list, replaced through copy().
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class GrowthApprovalState(
    val uiList: List<ListItem> = emptyList(),
    val selectedOffers: MutableSet<PendingApprovalModel> = mutableSetOf(),
    val fullOffersCount: Int = 0,
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String?>? = null,
    val pageTitle: String? = null
)
