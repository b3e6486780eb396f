/*
 * Routes taps on rows of the manage contact details list. A role row opens a permissions sheet for
 * that role and logs a learn-more tap with the role key. An invite row opens the add-user screen
 * and logs an add-user tap. Role data comes from the response held by the fragment's view model,
 * so taps before that response is loaded do nothing.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.contactdetails.model.ContactPermissionItem
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewrenderers.TwoTextIconModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class ContactDetailsItemListener(private val fragment: ManageContactDetailsFragment) : ItemActionListener {
    override fun onItemClicked(item: ListItem?, itemPosition: Int) {
        // Returning here when the view model, its response or contactsResponse is null means no
        // row reacts, the invite row included, until contact data is present.
        val contactsResponse = fragment.viewModel?.response?.contactsResponse ?: return

        when (item) {
            is TwoTextIconModel -> {
                // The role key is carried as extraData on the end title model; a missing model
                // gives null, which matches no branch below.
                val extra = item.endTitleModel?.extraData
                // The start title becomes the sheet title; a null title stays null rather than
                // becoming text.
                val titleText = item.startTitleModel?.title?.toString()
                // Each known key picks the matching role data from contactsResponse and sends the
                // same key as the third analytics value, while an unknown key does nothing; for
                // example, "manager" shows managerData's permissionsList and logs "manager".
                when (extra) {
                    "owner" -> {
                        // When the role data is null, a null permissions list is still handed to
                        // showPermissionsSheet.
                        fragment.showPermissionsSheet(titleText, contactsResponse.ownerData?.permissionsList)
                        AnalyticsEvent(
                            "learn_more_permissions_tap",
                            arrayOf("source_manage_contact_details", PartnerSettings.resId, "owner")
                        ).send()
                    }
                    "manager" -> {
                        fragment.showPermissionsSheet(titleText, contactsResponse.managerData?.permissionsList)
                        AnalyticsEvent(
                            "learn_more_permissions_tap",
                            arrayOf("source_manage_contact_details", PartnerSettings.resId, "manager")
                        ).send()
                    }
                    "staff" -> {
                        fragment.showPermissionsSheet(titleText, contactsResponse.staffData?.permissionsList)
                        AnalyticsEvent(
                            "learn_more_permissions_tap",
                            arrayOf("source_manage_contact_details", PartnerSettings.resId, "staff")
                        ).send()
                    }
                    "accounting" -> {
                        fragment.showPermissionsSheet(titleText, contactsResponse.accountingData?.permissionsList)
                        AnalyticsEvent(
                            "learn_more_permissions_tap",
                            arrayOf("source_manage_contact_details", PartnerSettings.resId, "accounting")
                        ).send()
                    }
                    "priority" -> {
                        fragment.showPermissionsSheet(titleText, contactsResponse.priorityData?.permissionsList)
                        AnalyticsEvent(
                            "learn_more_permissions_tap",
                            arrayOf("source_manage_contact_details", PartnerSettings.resId, "priority")
                        ).send()
                    }
                }
            }
            is TitleData -> {
                // Only the title item with id "invite_user" acts; other TitleData items and other
                // ListItem types are ignored.
                if (item.id == "invite_user") {
                    (fragment.activity as? BaseActivity)?.showFragment(
                        AddUserFragment.newInstance(
                            fragment.viewModel?.contactPermissions as? ArrayList<ContactPermissionItem>,
                            fragment.viewModel?.emergencyPermissions as? ArrayList<ContactPermissionItem>,
                            fragment.viewModel?.familyPermissions as? ArrayList<ContactPermissionItem>
                        )
                    )
                    // Same event name and values as AddUserClickHandler, so analytics cannot tell
                    // these two entry points apart.
                    AnalyticsEvent(
                        "add_user_tap",
                        arrayOf("source_manage_contact_details", PartnerSettings.resId)
                    ).send()
                }
            }
        }
    }

    /**
     * Edits are ignored, so this listener reacts only to clicks.
     */
    override fun onItemChanged(item: ListItem?, itemPosition: Int, newlyChangedString: String?) {
        // No-op
    }
}
