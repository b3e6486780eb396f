/*
 * Handles an upload tap on the support screen: it logs upload_attachment_tap with the order id on
 * every tap, then opens a file chooser through the fragment's result launcher only when
 * attachmentUri is already set.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.ui.viewmodels.SalesForceViewModel
import com.application.services.partner.support.ui.viewmodels.createFileChooserIntent
import com.application.services.partner.utils.AppPreferences

class NewSupportUploadClickListener(
    val fragment: NewSupportFragment
) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        AnalyticsEvent(
            "upload_attachment_tap",
            "support_list_screen",
            AppPreferences.resId,
            fragment.orderId
        ).send()
        if (fragment.attachmentUri != null) {
            val intent = SalesForceViewModel.createFileChooserIntent(null)
            // Nothing is launched when resultLauncher is null.
            fragment.resultLauncher?.apply {
                launch(intent)
            }

        }
    }
}
