/*
 * Click handler that logs a cheque download tap and then fetches the cancelled cheque file, either
 * directly or through the fragment's permission helper.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Build
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.downloader.ZFileDownloader

class ChequeDownloadClickListener(private val fragment: BankDetailsFragment) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        AnalyticsEvent("cheque_download_tap", arrayOf("support_bank_details_screen", AppPreferences2.getResId())).send()
        // From API 34 the file is downloaded directly, older versions go through the permission helper
        if (Build.VERSION.SDK_INT >= 34) {
            // The URL is null when the view model or its bank details are missing, and it is
            // passed on as is.
            ZFileDownloader.startDownload(fragment.viewModel?.bankDetails?.cancelledChequeUrl, fragment.activity, null, null)
        } else {
            fragment.permissionHelper.requestPermission(fragment)
        }
    }
}
