/*
 * Opens the view model's default file chooser through the sheet's launcher and logs an
 * upload_attachment_tap event with the sheet's order and issue arguments.
 */
package com.application.services.partner.support.screens.raiseticketbs

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.ui.viewmodels.SalesForceViewModel
import com.application.services.partner.utils.AppPreferences2

class UploadAttachmentLambda(private val sheet: RaiseTicketBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // If the launcher is not yet registered, no chooser opens, but the event below is still
        // sent.
        sheet.attachmentLauncher?.launch(sheet.viewModel.createDefaultFileChooserIntent())
        AnalyticsEvent(
            "upload_attachment_tap",
            arrayOf(
                "support_raise_ticket_bottom_sheet",
                AppPreferences2.resId,
                sheet.arguments?.getString("support_order_id"),
                sheet.arguments?.getString("support_issue"),
                sheet.arguments?.getString("support_sub_issue"),
                sheet.arguments?.getString("support_subject"),
            )
        ).send()
    }
}
