/*
 * Handles the delete dialog's positive button by asking the fragment's view model to delete the
 * contact at the given list position, then logging a confirm event.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class ConfirmDeleteAction(
    private val fragment: ManageContactDetailsFragment,
    private val item: ListItem,
    private val position: Int
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        // A null type or id is sent as an empty string, and nothing is deleted when the fragment
        // has no view model.
        fragment.viewModel?.deleteUser((item as UserData).contactType.orEmpty(), (item as UserData).getId().orEmpty(), position)
        AnalyticsEvent("contact_details_delete_confirm", arrayOf("source_manage_contact_details", PartnerSettings.getPartnerId(), (item as UserData).contactType)).track()
    }
}
