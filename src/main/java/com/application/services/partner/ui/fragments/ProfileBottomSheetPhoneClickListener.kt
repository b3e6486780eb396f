/*
 * A click handler that starts a phone-based user load on the profile sheet. It reads the stored
 * user data and, if there is any, wraps its country id and phone in PhoneDetails. That goes inside
 * a contact-details UserData whose other fields are null, and it then calls loadUserAndObserve
 * with the key "phone". When there is no stored user, the click does nothing.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.data.model.login.UserData
import com.application.services.partner.screens.contactdetailszfb.data.PhoneDetails
import com.application.services.partner.utils.AppPreferences2

class ProfileBottomSheetPhoneClickListener(val sheet: ProfileBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(view: View, it: View) {
        val userData: UserData? = AppPreferences2.getUserData()
        if (userData != null) {
            val phoneDetails = PhoneDetails(null, null, userData.countryId, userData.phone)
            sheet.loadUserAndObserve(
                sheet,
                "phone",
                com.application.services.partner.screens.contactdetailszfb.data.UserData(
                    null, null, null, null, phoneDetails
                )
            )
        }
    }
}
