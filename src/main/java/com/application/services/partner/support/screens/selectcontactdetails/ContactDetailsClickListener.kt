/*
 * Turns a tap on a contact row into a fragment result for whoever opened the sheet. A tap on a
 * TextWithRightRadioModel whose extraData is a ScheduleAppointmentUser puts that user in a Bundle
 * under "user". It posts the Bundle to the sheet's parent fragment manager under
 * "selected_contact_details" and closes the sheet. Other items, and rows without a user, are
 * ignored.
 */
package com.application.services.partner.support.screens.selectcontactdetails

import android.os.Bundle
import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class ContactDetailsClickListener(
    private val sheet: SelectContactDetailsBottomSheet
): ItemActionListener{

    override fun onItemClicked(
        item: ListItem?, position: Int
    ) {
        if (item is TextWithRightRadioModel) {
            val user = item.extraData as? ScheduleAppointmentUser
            user?.let {
                val bundle = Bundle().apply {
                    putParcelable("user", user)
                } ; sheet.parentFragmentManager.setFragmentResult("selected_contact_details", bundle)
                // Dismissing with state loss lets the sheet close even after its state has been
                // saved, where a plain dismiss would throw.
                sheet.dismissAllowingStateLoss()
            }
        }

    }

    override fun onItemChanged(
        item: ListItem?, position: Int, actionType: String?
    ) {}
}
