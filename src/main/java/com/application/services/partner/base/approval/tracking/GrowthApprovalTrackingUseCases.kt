/*
 * Holds the curator that applyFilterSelection uses to rebuild filter buttons.
 */
package com.application.services.partner.base.approval.tracking

class GrowthApprovalTrackingUseCases(
    val curator: GrowthApprovalCurator
)
