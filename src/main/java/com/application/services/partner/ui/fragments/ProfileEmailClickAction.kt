/*
 * Click callback that ignores both views and reads the stored user data. If that data is present,
 * it builds a contact-details UserData holding only the email and starts the sheet's "email"
 * load-and-observe flow.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.utils.AppPreferences2

/**
 * Passes the stored user's email to the profile sheet's "email" flow.
 */
class ProfileEmailClickAction(
    private val sheet: ProfileBottomSheet
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        AppPreferences2.getUserData()?.let { data ->
            val userData = com.application.services.partner.screens.contactdetailszfb.data.UserData(email = data.email)
            sheet.loadUserAndObserve(sheet, "email", userData)
        }
    }
}
