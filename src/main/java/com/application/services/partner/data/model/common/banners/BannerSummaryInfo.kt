/*
 * Holds banner summary text, an optional list of SimpleStringModel items and the bullet icon's
 * styling.
 */
package com.application.services.partner.data.model.common.banners

import com.application.services.partner.ui.viewrenderers.SimpleStringModel

/**
 * Only isSummaryInBulletPoints has no default, so every caller must pass it.
 */
data class BannerSummaryInfo(
    val summary: String? = null,
    val summaryTextColor: String? = null,
    val isSummaryInBulletPoints: Boolean,
    val summaryList: List<SimpleStringModel>? = null,
    val bulletIcon: String? = null,
    val bulletIconBckColor: String? = null,
)
