/*
 * Immutable value holder for an optional bar title, two Int colors, list rows and a ring flag.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.alert

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Every field has a default, so OrderAlertUIState() builds an empty state.
 */
data class OrderAlertUIState(
    val aerobarTitle: String? = null,
    val aerobarTitleColor: Int = 0,
    val aerobarColor: Int = 0,
    val uiList: List<ListItem> = emptyList(),
    val shouldRing: Boolean = false
)
