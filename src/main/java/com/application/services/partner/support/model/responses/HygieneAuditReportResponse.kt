package com.application.services.partner.support.model.responses

/** The kitchen hygiene audit report: [KitchenHygieneAuditReportResponse]. */
typealias HygieneAuditReportResponse = KitchenHygieneAuditReportResponse
