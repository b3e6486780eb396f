/*
 * Builds the same kind of radio list from a ManageContactDetailsResponse. It walks the owner,
 * manager, staff and priority sections in that fixed order, and each user adds a row and a
 * separator through buildRadioItems. The rows are then numbered among themselves in the same way
 * ContactDetailsRadioList does.
 */
package com.application.services.partner.support.screens.selectcontactdetails

import com.application.services.partner.screens.contactdetailszfb.data.ManageContactDetailsResponse
import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class ContactsResponseRadioList(
    private val response: ManageContactDetailsResponse,
    private val curator: SelectContactDetailsCurator) {

    /**
     * A null contactsResponse, section or userList is skipped, so a response with no users yields
     * an empty list.
     */
    fun build(): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()


        response.contactsResponse?.ownerData?.let { owners ->
            owners.userList?.forEach { owner ->
                val phone = owner.phoneDetails?.displayPhone
                // For owner, manager and staff users, the section title is the row title and the
                // user's name is appended. A missing email becomes "", so an email subtitle is
                // always shown, reading the not-available text.
                list.addAll(SelectContactDetailsCurator
                    .buildRadioItems(curator, owners.title, owner.name, phone, owner.email ?: ""))
            }
        }

        response.contactsResponse?.managerData?.let { manager ->
            manager.userList?.forEach { man ->
                val phone = man.phoneDetails?.displayPhone
                list.addAll(SelectContactDetailsCurator
                    .buildRadioItems(curator, manager.title, man.name, phone, man.email ?: ""))
            }
        }

        response.contactsResponse?.staffData?.let { staff ->
            staff.userList?.forEach { st ->
                val phone = st.phoneDetails?.displayPhone
                list.addAll(SelectContactDetailsCurator
                    .buildRadioItems(curator, staff.title, st.name, phone, st.email ?: ""))
            }
        }

        response.contactsResponse?.priorityData?.let { priority ->
            priority.userList?.forEach { pr ->
                val phone = pr.phoneDetails?.displayPhone
                // Priority users are titled with their own name and pass no name or email, so they
                // get no suffix and no email subtitle.
                list.addAll(SelectContactDetailsCurator
                    .buildRadioItems(curator, pr.name, null, phone, null))
            }
        }

        // Number the selectable entries in display order
        list.filterIsInstance<TextWithRightRadioModel>()
            .forEachIndexed { index, item ->
                val user = item.extraData as? ScheduleAppointmentUser
                user?.index = index
            }

        return list
    }

}
