/*
 * Shows a message as a short toast, doing nothing when the fragment has no context.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.uikit.utils.showShortToast

class KitchenAuditReportMessageHandler(
    val fragment: KitchenAuditReportUpdateFragment
) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        fragment.context?.showShortToast(p1)
    }
}
