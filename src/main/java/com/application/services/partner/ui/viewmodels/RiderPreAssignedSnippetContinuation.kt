package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.order.RiderDetails

/**
 * Build rider pre-assigned snippet for the given rider.
 */
internal suspend fun OrderItemViewModel.getRiderPreAssignedSnippet(
    showRiderAssignmentHeroCardImage: Boolean,
    riderDetails: RiderDetails?
): Pair<List<Any>, Boolean>? =
    buildRiderPreAssignment(
        !showRiderAssignmentHeroCardImage,
        riderDetails
    )
