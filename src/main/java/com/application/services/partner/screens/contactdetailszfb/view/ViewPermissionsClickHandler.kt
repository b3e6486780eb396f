/*
 * On click, opens the fragment's permissions sheet titled with the view_permissions string and
 * filled with the contact, emergency and family permission lists from the view model.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

/** Shows the permissions sheet with the permission lists held by the view model */
class ViewPermissionsClickHandler(private val fragment: ManageContactDetailsFragment) :
    (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        // Unlike ContactDetailsItemListener, this passes all three lists by name rather than one
        // role's list; each is null when the view model is missing.
        fragment.showPermissionsSheet(
            title = AppContextHolder.mContext.getString(R.string.view_permissions),
            contactPermissions = fragment.viewModel?.contactPermissions,
            emergencyPermissions = fragment.viewModel?.emergencyPermissions,
            familyPermissions = fragment.viewModel?.familyPermissions
        )
    }
}
