/*
 * Flattens a ContactDetailResponse into radio rows and separators for the contact picker. Each
 * "phone" or "landline" detail in a contact group yields one row from
 * SelectContactDetailsCurator.buildRadioItems, titled with the group's shortTitle. Phone rows also
 * take the group's name and email details. Once every row exists, each row's
 * ScheduleAppointmentUser is given its position among the radio rows.
 */
package com.application.services.partner.support.screens.selectcontactdetails

import com.application.services.partner.screens.contactdetails.model.ContactDetailEmail
import com.application.services.partner.screens.contactdetails.model.ContactDetailLandline
import com.application.services.partner.screens.contactdetails.model.ContactDetailName
import com.application.services.partner.screens.contactdetails.model.ContactDetailPhone
import com.application.services.partner.screens.contactdetails.model.ContactDetailResponse
import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class ContactDetailsRadioList(
    private val details: ContactDetailResponse,
    private val curator: SelectContactDetailsCurator
) {

    /**
     * A null contactDetails gives an empty list. Every matched detail adds two items, a row then a
     * separator, in response order. Detail types other than "phone" and "landline" add nothing.
     */
    fun build(): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()


        details.contactDetails?.forEach { item ->
            val title = item.shortTitle

            item.details?.forEach { sub ->

                when (sub.type) {

                    "phone" -> {
                        sub.data?.let { data ->
                            val ph = data as? ContactDetailPhone
                            // A "phone" detail whose data is not a ContactDetailPhone is skipped.
                            ph?.let { phone ->
                                val name =
                                    item.details?.find { it.type == "name" }
                                        ?.data as? ContactDetailName
                                val number =
                                    ListUtils2.nullToEmpty(phone.number)
                                // Name and email are looked up across the whole group with find,
                                // so a group with two phone details gives both rows the same
                                // first-found name and email.
                                val email =
                                    item.details?.find { it.type == "email" }
                                        ?.data as? ContactDetailEmail
                                list.addAll(
                                    SelectContactDetailsCurator.buildRadioItems(
                                        curator, title, name?.name, number, email?.email)
                                )
                            }
                        }
                    }

                    "landline" -> {
                        sub.data?.let { data ->
                            val land = data as? ContactDetailLandline
                            land?.let {
                                // Landline rows pass no name and no email, so the row has no name
                                // suffix and no email subtitle.
                                val number = land.number
                                list.addAll(
                                    SelectContactDetailsCurator.buildRadioItems(
                                        curator, title, null, number, null)
                                )
                            }
                        }
                    }
                }
            }

        }

        // Number the selectable entries in display order
        list.filterIsInstance<TextWithRightRadioModel>()
            .forEachIndexed { index, item ->
                val user = item.extraData as? ScheduleAppointmentUser
                // Separators are filtered out first, so [row, space, row, space] numbers the rows
                // 0 and 1.
                user?.index = index
            }


        return list
    }

}
