/*
 * Fetches an order's invoice through the repository and, when the returned pair holds a non-blank
 * file URL, passes it to startImageUpload as a PDF; otherwise it stops loading and shows the
 * pair's second value as the error.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Environment
import java.io.File

class DownloadInvoiceCoroutine(
    val viewModel: OrderDetailsViewModel,
    val orderId: Int,
    val invoiceNumber: String
) {
    suspend fun downloadInvoice() {

        val pair = viewModel.repository.fetchInvoice(orderId)
        // An invoiceNumber of "A12" gives "Invoice-A12.pdf".
        val filename = java.lang.String.format("Invoice-%s.pdf", invoiceNumber)
        val downloadPath = viewModel.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        // Files go to an "Elsavo" folder under the app's own Downloads directory.
        val path: String = downloadPath!! + File.separator + "Elsavo"
        val fileUrl = pair.first?.fileURL
        if (fileUrl != null && fileUrl.isNotBlank())
            viewModel.startImageUpload(
                fileUrl,
                1,
                filename,
                path,
                "application/pdf"
            )
        else {
            viewModel.loadingEvent.value = false
            viewModel.errorEvent.value = pair.second
        }
    }

}
