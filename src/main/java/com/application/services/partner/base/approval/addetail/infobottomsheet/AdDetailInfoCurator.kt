package com.application.services.partner.base.approval.addetail.infobottomsheet

/** The ad detail info sheet's curator under the name its view model and the growth factory use. */
typealias AdDetailInfoCurator = GrowthApprovalAdDetailInfoCurator
