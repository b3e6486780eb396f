/*
 * Holds the bottom sheet's collapsed and expanded titles, its collapsed colour, the alert rows as
 * ListItem entries, and whether to ring.
 */
package com.application.services.partner.order.models

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AlertData(
    val collapsedBottomSheetTitle: String,
    val collapsedBottomSheetColor: Int,
    val expandedBottomSheetTitle: String,
    val alertOrdersList: List<ListItem>,
    val shouldRing: Boolean
)
