package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.utils.AppUtils2

class EmailClickHandler(
    private val contactInfo: ContactInfoData
) : (View, View) -> Unit {
    /**
     * Opens an email to the address held in the contact data, using the context of the clicked
     * view; the subject and body are left empty.
     */
    override fun invoke(view: View, clickedView: View) {
        AppUtils2.sendEmail(clickedView.context, contactInfo.email, null, null)
    }
}
