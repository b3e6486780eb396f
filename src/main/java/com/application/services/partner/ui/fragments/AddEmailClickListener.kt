package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.data.model.login.UserData
import com.application.services.partner.utils.AppPreferences2

/**
 * Opens email editing prefilled with the stored email (the email counterpart of
 * ProfileBottomSheetPhoneClickListener).
 */
class AddEmailClickListener(val sheet: ProfileBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(view: View, it: View) {
        val userData: UserData? = AppPreferences2.getUserData()
        // Without stored user data the click does nothing.
        if (userData != null) {
            // The "email" key picks the field to edit; only the email is filled in.
            sheet.loadUserAndObserve(
                sheet,
                "email",
                com.application.services.partner.screens.contactdetailszfb.data.UserData(
                    null, null, null, userData.email
                )
            )
        }
    }
}
