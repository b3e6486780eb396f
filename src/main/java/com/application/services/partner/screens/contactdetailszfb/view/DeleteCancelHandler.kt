/*
 * Dismisses the dialog it was built with and logs a contact details delete-cancel event carrying
 * PartnerSettings.resId and the edited user's id.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog

class DeleteCancelHandler(
        private val fragment: ZFBEditContactDetailsFragment,
        private val dialog: MaterialDialog
) : (Int) -> Unit {
    /**
     * The index is ignored; the user id is sent as null when the view model or its userData is
     * missing.
     */
    override fun invoke(index: Int) {
        dialog.dismiss()
        AnalyticsEvent(
            "contact_details_delete_cancel",
            arrayOf(
                "source_edit_contact_details",
                PartnerSettings.resId,
                fragment.viewModel?.userData?.userId
            )
        ).send()
    }
}
