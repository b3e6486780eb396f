package com.application.services.partner.soa.soa

import androidx.fragment.app.Fragment
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.uikit.utils.showShortToast

/** What the invoices screen opens the download for (InvoicesVM.intent): the recovery invoices. */
const val INTENT_RECOVERY_DATA = "intent_recovery_data"

/** An invoice to download: its number ([id], the file's name) and its [url]. */
data class PdfData(val id: String, val url: String)

/**
 * Shows [message] and hands [pdf] to the system downloads; recovery invoices ([isRecovery]) go to
 * their own app folder.
 */
fun Fragment.launchDownloadPdf(pdf: PdfData, message: String, isRecovery: Boolean) {
    context?.showShortToast(message)
    ZFileDownloader.startDownload(
        pdf.url,
        activity,
        directory = if (isRecovery) "recovery_invoices" else "invoices",
        fileName = pdf.id.takeIf { it.isNotBlank() },
    )
}
