/*
 * Shows the picked outlet certificate's size in the attachment bar, after reading the size off the
 * main thread, and then updates whether submitting is allowed.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.utils.FileSizeQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UpdateOutletNameLocationFragment.updateCertificateSize() {
    val uri = viewModel.selectedUri
    // Size in MB, or null when no certificate has been picked
    val size = uri?.let { withContext(Dispatchers.IO) { FileSizeQuery(it).execute() }.toDouble() / 1E06 }
    // Only the first four characters are kept, so 1.234567 is shown as "1.23 MB".
    val sizeFormatted = "${("$size ").take(4)} MB"
    toolbarBinding?.apply {
        updateAttachmentButton(true)
        attachmentText.text = String.format("%s (%s)", "FSSAI certificate", sizeFormatted)
        attachmentContainer.visibility = View.VISIBLE
    }
    binding?.submitButton?.isEnabled = viewModel.canProceed(false)
}
