/*
 * Opens the add-user screen with the view model's three permission lists when clicked, then logs
 * an add-user tap event tagged with the manage contact details source and PartnerSettings.resId.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.contactdetails.model.ContactPermissionItem
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.PartnerSettings

/** Navigates to the add user screen */
class AddUserClickHandler(private val fragment: ManageContactDetailsFragment) :
    (View, View) -> Unit {
    /**
     * Each list is passed only when the view model exists and holds an ArrayList; otherwise the
     * safe cast gives newInstance a null for that list.
     */
    override fun invoke(view: View, clickedView: View) {
        (fragment.activity as? BaseActivity)?.showFragment(
            AddUserFragment.newInstance(
                fragment.viewModel?.contactPermissions as? ArrayList<ContactPermissionItem>,
                fragment.viewModel?.emergencyPermissions as? ArrayList<ContactPermissionItem>,
                fragment.viewModel?.familyPermissions as? ArrayList<ContactPermissionItem>
            )
        )
        AnalyticsEvent(
            "add_user_tap",
            arrayOf("source_manage_contact_details", PartnerSettings.resId)
        ).send()
    }
}
