/*
 * Two-view click callback that ignores the first view and dials contactInfo.phone through
 * AppUtils2, using the clicked view's context.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.utils.AppUtils2

class ContactClickHandler(
    private val contactInfo: ContactInfoData
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        val data = contactInfo.phone
        AppUtils2.dialPhoneNumber(clickedView.context, data)
    }
}
