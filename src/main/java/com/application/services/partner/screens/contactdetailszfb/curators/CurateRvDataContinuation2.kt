/*
 * Appends a contact-details response's sections to a recycler-view item list through the given
 * curator, in a fixed order: owner, manager, staff, delivery staff, then accounting. Each present
 * section goes through buildItems with a flag: manager, staff and delivery staff get
 * isAddUserAllowed, while owner and accounting always get false. The caller's list is changed in
 * place, and the function returns the result of adding the trailing spacer.
 */
package com.application.services.partner.screens.contactdetailszfb.curators

import com.application.services.partner.R
import com.application.services.partner.screens.contactdetailszfb.data.ManageContactDetailsResponse
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

// Adds the items of every present contact section to the list and closes it with a spacer.
fun curateRvDataContinuation2(
    manageContactDetailsResponse: ManageContactDetailsResponse,
    list: ArrayList<ListItem>,
    listRvDataCurator: ManageContactDetailsCurator
): Boolean {
    // A null contactsResponse or ownerData skips this section. The order of these blocks sets the
    // order in which sections appear in the list.
    manageContactDetailsResponse.contactsResponse?.ownerData?.let {
        listRvDataCurator.buildItems(
            list,
            it,
            false,
        )
    }

    // The plain access to contactsResponse inside the lambda compiles only because the ?. chain
    // above lets Kotlin smart-cast it to non-null.
    manageContactDetailsResponse.contactsResponse?.managerData?.let {
        listRvDataCurator.buildItems(
            list,
            it,
            manageContactDetailsResponse.contactsResponse.isAddUserAllowed,
            )
    }

    manageContactDetailsResponse.contactsResponse?.staffData?.let {
        listRvDataCurator.buildItems(
            list,
            it,
            manageContactDetailsResponse.contactsResponse.isAddUserAllowed,
            )
    }

    manageContactDetailsResponse.contactsResponse?.deliveryStaff?.let {
        listRvDataCurator.buildItems(
            list,
            it,
            manageContactDetailsResponse.contactsResponse.isAddUserAllowed,
            )
    }

    manageContactDetailsResponse.contactsResponse?.accountingData?.let {
        listRvDataCurator.buildItems(
            list,
            it,
            false,
        )
    }

    // ArrayList.add always returns true, so this function always returns true.
    // AppContextHolder.mContext must already be set, or reading the colour and dimension fails.
    return list.add(SpaceView(color = AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme),
        height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_alone)))
}
