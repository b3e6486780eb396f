package com.application.services.partner.support.databinding

import com.application.services.partner.ui.customviews.ncv.NoContentView

/**
 * PLACEHOLDER: fragment_update_kitchen_hygiene_audit has no no-content view, so the audit screen's
 * empty and error states have nowhere to show; callers skip the update while this is null.
 */
val KitchenAuditReportBinding.noContentView: NoContentView?
    get() = null
