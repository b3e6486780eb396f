/*
 * Immutable snapshot that the detail sheet renders. Texts and detailsList default to empty, and
 * only buttonsList may be null, in which case getOrNull yields null buttons.
 */
package com.application.services.partner.base.approval.detail

import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class GrowthApprovalDetailState(
    val pageTitle: CharSequence = "",
    val icon: String = "",
    val title: CharSequence = "",
    val subtitle: CharSequence = "",
    val detailsList: List<ListItem> = emptyList(),
    val buttonsList: List<ButtonData>? = emptyList(),
)
