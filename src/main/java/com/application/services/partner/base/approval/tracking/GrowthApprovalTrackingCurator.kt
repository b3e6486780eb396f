package com.application.services.partner.base.approval.tracking

/** The tracking screen's curator under the name the growth factory uses. */
typealias GrowthApprovalTrackingCurator = GrowthApprovalCurator
