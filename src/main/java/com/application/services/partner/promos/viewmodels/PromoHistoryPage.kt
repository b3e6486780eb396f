package com.application.services.partner.promos.viewmodels

import com.application.services.partner.promos.curator.PromoCuratorItem

/** One page of past promos: its rows and whether another page may follow. */
data class PromoHistoryPage(
    val hasMore: Boolean?,
    val promosList: List<PromoCuratorItem>
)
