/*
 * Handles each status update of a tax certificate request from the taxes fragment. The loading
 * overlay is shown only while the status is LOADING, and errors become a toast. On success the
 * first file becomes the view model's offset. It is downloaded at once on Android 14 and later,
 * and older versions first ask for permission. A tracked analytics event records the selected tab.
 */
package com.application.services.partner.soa.soa

import android.os.Build
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.soa.data.CertificateResponse
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast as showToast

class TaxesDownloadHandler(
    private val taxesFragment: TaxesFragment
) : Function1<Resource<CertificateResponse>, Unit> {
    override fun invoke(it: Resource<CertificateResponse>) {
        taxesFragment.binding?.loadingView?.visibility =
            if (it.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE
        when (it.status) {
            Resource.Status2.ERROR -> taxesFragment.context?.showToast(message = it.message)

            Resource.Status2.SUCCESS -> {
                // An empty or null file list leaves the offset null.
                taxesFragment.viewModel?.offset =
                    it.data?.data?.files?.firstOrNull()
                // UPSIDE_DOWN_CAKE is API level 34, so this branch needs Android 14 or newer.
                if (Build.VERSION_CODES.UPSIDE_DOWN_CAKE <= Build.VERSION.SDK_INT) {
                    // The offset may be null here when the response listed no files.
                    ZFileDownloader.startDownload(
                        taxesFragment.viewModel?.offset,
                        taxesFragment.activity,
                        null,
                        null
                    )
                    taxesFragment.context?.let { context ->
                        val downloading =
                            AppContextHolder.mContext.resources.getString(R.string.downloading)
                        context.showToast(message = downloading)
                    }
                } else {
                    // Older versions need the storage permission before downloading
                    taxesFragment.permissionHelper.value.requestPermission(taxesFragment)
                }
                // The tab position is sent as text, or as null once the binding is gone.
                AnalyticsEvent(
                    "download_certificate_confirm",
                    arrayOf(
                        "taxes",
                        taxesFragment.binding?.tabLayout?.selectedTabPosition?.toString()
                    )
                ).track()
            }

            else -> {}
        }
    }
}
