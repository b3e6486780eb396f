/*
 * Handles the delete dialog's negative button by closing the dialog and logging a cancel event
 * with the partner id and the contact's type.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class CancelDeleteAction(
    private val dialog: MaterialDialog,
    private val item: ListItem
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        dialog.dismiss()
        // The item must be a UserData, or the cast throws.
        AnalyticsEvent("contact_details_delete_cancel", arrayOf("source_manage_contact_details", PartnerSettings.getPartnerId(), (item as UserData).contactType)).track()
    }
}
