/*
 * Snapshot of everything the ad detail screen renders, including the list items, action buttons,
 * checkbox state, terms text, loading flag and an optional error. Each update replaces the whole
 * snapshot through copy.
 */
package com.application.services.partner.base.approval.addetail

import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class GrowthApprovalAdDetailState(
    val pageTitle: String? = null,
    val uiList: List<ListItem> = listOf(),
    val actionButtons: List<ButtonData> = listOf(),
    val tncIsChecked: Boolean = false,
    val tncText: CharSequence? = null,
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null
)
