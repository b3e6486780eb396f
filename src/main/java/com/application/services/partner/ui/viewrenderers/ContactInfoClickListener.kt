package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ListUtils2

class ContactInfoClickListener(val contactInfo: ContactInfoData) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // Only the email is passed, from the clicked view's context; subject and body are null.
        AppUtils2.sendEmail(clickedView.context, ListUtils2.nullToEmpty(contactInfo.email), null, null)
    }
}
