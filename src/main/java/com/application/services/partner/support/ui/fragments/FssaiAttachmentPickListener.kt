/*
 * Builds an open-document intent for images, PDFs and the extra MIME types that FileHelper lists,
 * then launches it through the fragment's attachment launcher when the picker view is tapped. A
 * tap analytics event with the restaurant and user ids follows only a launch that returns
 * normally.
 */
package com.application.services.partner.support.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.FileHelper
import com.google.android.play.core.splitinstall.l0

/**
 * Click listener for the FSSAI attachment picker button.
 * Launches a document picker for the allowed attachment types.
 */
internal class FssaiAttachmentPickListener(
    private val fragment: FSSAIUpdateFragment,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            val mimeTypes = arrayOf("image/*", "application/pdf", *FileHelper.EXTRA_MIME_TYPES, *FileHelper.OTHER_MIME_TYPES)
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        try {
            fragment.attachmentLauncher.launch(intent, null)
            // This runs only if launch did not throw, so a device with no document picker records
            // no tap event.
            AnalyticsEvent(
                "fssai_upload_attachment_tap",
                arrayOf(
                    AppPreferences2.resId,
                    AppPreferences2.userId,
                ),
            ).send()
        } catch (e: ActivityNotFoundException) {
            l0.J(
                "MerchantLogger", "Error occured",
                e,
            )
        }
    }
}
