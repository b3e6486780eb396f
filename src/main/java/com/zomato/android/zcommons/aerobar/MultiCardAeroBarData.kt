package com.zomato.android.zcommons.aerobar

/**
 * What the multi card aerobar shows: its stacked cards, whether the stack is expanded, the
 * title lines, and the card size measured on the first layout (kept so a rebind reuses it).
 */
data class MultiCardAeroBarData(
    val items: List<AeroBarItem>? = null,
    var isExpanded: Boolean? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val subtitle2: String? = null,
    var canTrackImpression: Boolean? = null,
    var cardHeight: Int? = null,
    var cardWidth: Int? = null
)
